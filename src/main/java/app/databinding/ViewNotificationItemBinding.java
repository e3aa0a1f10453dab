/*
 * Hands its component and root unchanged to NotificationItemBinding and adds nothing of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewNotificationItemBinding extends NotificationItemBinding {
    public ViewNotificationItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
