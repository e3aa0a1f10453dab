/*
 * Hands a caller-supplied ViewModelProvider to an AccountSettingsActivity by assigning its
 * viewModelProvider field.
 */
package com.mingle.twine.activities.settings;

import androidx.lifecycle.ViewModelProvider;

public final class AccountSettingsActivityInjector {
    public static void injectMembers(AccountSettingsActivity instance, ViewModelProvider param) {
        // A direct field write, so viewModelProvider must stay visible within this package.
        instance.viewModelProvider = param;
    }
}
