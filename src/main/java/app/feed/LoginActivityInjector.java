/*
 * Gives a LoginActivity its ViewModelProvider by writing it straight into the activity's
 * viewModelProvider field; nothing is created here.
 */
package app.feed;

import androidx.lifecycle.ViewModelProvider;

import com.mingle.twine.activities.onboarding.LoginActivity;

public final class LoginActivityInjector {
    public static void injectMembers(LoginActivity instance, ViewModelProvider param) {
        instance.viewModelProvider = param;
    }
}
