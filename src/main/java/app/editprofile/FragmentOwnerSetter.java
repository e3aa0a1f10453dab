/*
 * Stores the given ViewModelProvider into the dialog's viewModelProvider field, replacing any
 * earlier value.
 */
package app.editprofile;

import androidx.lifecycle.ViewModelProvider;

public final class FragmentOwnerSetter {
    public static void setOwner(EditReligionDialogFragment instance,
            ViewModelProvider param) {
        instance.viewModelProvider = param;
    }
}
