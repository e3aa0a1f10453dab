/*
 * Hands its component and root unchanged to SayHiItemBinding and adds nothing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewSayhiItemBinding extends SayHiItemBinding {
    public ViewSayhiItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
