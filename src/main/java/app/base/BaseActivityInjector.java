/*
 * Gives a TwineBaseActivity the ViewModelProvider it uses by writing the value straight into its
 * viewModelProvider field.
 */
package app.base;

import androidx.lifecycle.ViewModelProvider;

import com.mingle.twine.activities.TwineBaseActivity;

public final class BaseActivityInjector {
    public static void injectMembers(TwineBaseActivity instance, ViewModelProvider param) {
        instance.viewModelProvider = param;
    }
}
