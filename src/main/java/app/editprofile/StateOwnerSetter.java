/*
 * Stores the given ViewModelProvider into the fragment's viewModelProvider field, replacing any
 * earlier value.
 */
package app.editprofile;

import androidx.lifecycle.ViewModelProvider;

public final class StateOwnerSetter {
    public static void setOwner(EditProfileMediaFragment instance,
            ViewModelProvider param) {
        instance.viewModelProvider = param;
    }
}
