/*
 * Binds nothing beyond the root: the constructor only passes the component and root to
 * ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentInboxBinding extends ViewsBinding {
    public FragmentInboxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
