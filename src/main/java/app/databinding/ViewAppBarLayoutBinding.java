/*
 * Binding for a views-only layout; it adds nothing to what ViewsBinding does with root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewAppBarLayoutBinding extends ViewsBinding {
    public ViewAppBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
