/*
 * A views-only binding with no fields; all behaviour comes from ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewUserMediaItemBinding extends ViewsBinding {
    public ViewUserMediaItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
