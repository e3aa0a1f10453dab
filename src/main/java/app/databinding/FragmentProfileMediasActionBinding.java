/*
 * Looks up no child views; the constructor passes the component and root straight to ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileMediasActionBinding extends ViewsBinding {
    public FragmentProfileMediasActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
