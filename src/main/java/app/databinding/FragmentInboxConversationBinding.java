/*
 * Keeps no child view references; construction only forwards the component and root to
 * ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentInboxConversationBinding extends ViewsBinding {
    public FragmentInboxConversationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
