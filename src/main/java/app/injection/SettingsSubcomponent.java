/*
 * Declares five member-injection calls for settings and feed screens. Each takes an activity that
 * already exists and returns nothing, so the activity passed in is the one that receives what is
 * injected. Obtain this interface only through settingsSubcomponent with the module of that same
 * activity.
 */
package app.injection;

import com.mingle.twine.activities.feedusers.DailySetOfLikeActivity;
import com.mingle.twine.activities.feedusers.FeedFilterActivity;
import com.mingle.twine.activities.notification.NotificationsActivity;
import com.mingle.twine.activities.settings.AccountSettingsActivity;
import com.mingle.twine.activities.settings.PushNotificationConfigActivity;

/**
 * Injection entry points obtained from ActivitiesComponentInterface.settingsSubcomponent; every
 * target gets the store of the ActivityModule's activity.
 */
public interface SettingsSubcomponent {
    void injectAccountSettingsActivity(final AccountSettingsActivity accountSettingsActivity);

    void injectDailySetOfLikeActivity(final DailySetOfLikeActivity dailySetOfLikeActivity);

    void injectFeedFilterActivity(final FeedFilterActivity feedFilterActivity);

    void injectPushNotificationConfigActivity(final PushNotificationConfigActivity pushNotificationConfigActivity);

    void injectNotificationsActivity(final NotificationsActivity notificationsActivity);
}
