/*
 * Finds no child views; its only work is passing the component and root up to ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileEditGeneralBinding extends ViewsBinding {
    public FragmentProfileEditGeneralBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
