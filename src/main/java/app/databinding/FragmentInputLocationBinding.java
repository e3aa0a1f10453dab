/*
 * Finds no child views; the only work is passing the component and root up to ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentInputLocationBinding extends ViewsBinding {
    public FragmentInputLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
