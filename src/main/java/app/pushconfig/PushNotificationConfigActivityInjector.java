/*
 * Assigns the given ViewModelProvider to a PushNotificationConfigActivity's viewModelProvider
 * field; the static injectMembers sets no other member.
 */
package app.pushconfig;

import androidx.lifecycle.ViewModelProvider;

import com.mingle.twine.activities.settings.PushNotificationConfigActivity;

public final class PushNotificationConfigActivityInjector {
    public static void injectMembers(PushNotificationConfigActivity instance, ViewModelProvider param) {
        instance.viewModelProvider = param;
    }
}
