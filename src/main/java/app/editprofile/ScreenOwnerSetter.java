/*
 * Stores the given ViewModelProvider into the dialog's viewModelProvider field, replacing any
 * earlier value.
 */
package app.editprofile;

import androidx.lifecycle.ViewModelProvider;

public final class ScreenOwnerSetter {
    public static void setOwner(EditLanguagesDialog instance,
            ViewModelProvider param) {
        instance.viewModelProvider = param;
    }
}
