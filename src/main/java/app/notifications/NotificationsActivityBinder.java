package app.notifications;

import androidx.lifecycle.o0_2;

import com.mingle.twine.activities.notification.NotificationsActivity;

public final class NotificationsActivityBinder {
    public static void setViewModelStoreOwner(NotificationsActivity instance, o0_2 provider) {
        // The field must stay public, because the activity lives in another package.
        instance.viewModelProvider = provider;
    }
}
