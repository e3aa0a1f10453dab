/*
 * Injects a ViewModelProvider into a NotificationsActivity by writing its viewModelProvider field
 * directly; it sets nothing else.
 */
package app.notifications;

import androidx.lifecycle.ViewModelProvider;

import com.mingle.twine.activities.notification.NotificationsActivity;

public final class NotificationsActivityBinder {
    public static void setViewModelStoreOwner(NotificationsActivity instance, ViewModelProvider provider) {
        instance.viewModelProvider = provider;
    }
}
