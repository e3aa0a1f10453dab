/*
 * Hands the root view to the shared binding base and exposes no typed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutMediaItemBinding extends ViewsBinding {
    public LayoutMediaItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
