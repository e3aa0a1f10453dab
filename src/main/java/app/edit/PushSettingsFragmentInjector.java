/*
 * Stores the given ViewModelProvider in the PushSettingsFragment's viewModelProvider field,
 * overwriting any earlier one.
 */
package app.edit;

import androidx.lifecycle.ViewModelProvider;

public final class PushSettingsFragmentInjector {
    public static void injectMembers(PushSettingsFragment instance, ViewModelProvider param) {
        instance.viewModelProvider = param;
    }
}
