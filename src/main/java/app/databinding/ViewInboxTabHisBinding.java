/*
 * Hands its component and root unchanged to InboxTabHistoryBinding and adds nothing of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewInboxTabHisBinding extends InboxTabHistoryBinding {
    public ViewInboxTabHisBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
