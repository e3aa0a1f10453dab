/*
 * Looks up no child views; the constructor just hands the component and root to ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentInboxBlockedUsersBinding extends ViewsBinding {
    public FragmentInboxBlockedUsersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
