/*
 * Hands its component and root unchanged to InboxTabMessagesBinding and adds nothing of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewInboxTabMessagesBinding extends InboxTabMessagesBinding {
    public ViewInboxTabMessagesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
