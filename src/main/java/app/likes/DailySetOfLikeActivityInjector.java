/*
 * Gives a DailySetOfLikeActivity its ViewModelProvider by assigning the passed provider to the
 * activity's viewModelProvider field.
 */
package app.likes;

import androidx.lifecycle.ViewModelProvider;

import com.mingle.twine.activities.feedusers.DailySetOfLikeActivity;

public final class DailySetOfLikeActivityInjector {
    public static void injectMembers(DailySetOfLikeActivity instance, ViewModelProvider param) {
        instance.viewModelProvider = param;
    }
}
