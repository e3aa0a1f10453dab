/*
 * Stores the given ViewModelProvider into the activity's viewModelProvider field, replacing any
 * earlier value.
 */
package app.editprofile;

import androidx.lifecycle.ViewModelProvider;

public final class ViewOwnerSetter {
    public static void setOwner(HomeActivity instance, ViewModelProvider param) {
        instance.viewModelProvider = param;
    }
}
