/*
 * Stores the given ViewModelProvider into the fragment's viewModelProvider field, replacing any
 * earlier value.
 */
package app.editprofile;

import androidx.lifecycle.ViewModelProvider;

public final class ContextOwnerSetter {
    public static void setOwner(EditProfileFragment instance,
            ViewModelProvider param) {
        instance.viewModelProvider = param;
    }
}
