package app.feed;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.UserActionFragment;
import app.editprofile.EditProfileDialog;

public final class UserActionFragmentInjector {
    public static void injectMembers(UserActionFragment instance, ViewModelProvider param) {
        // UserActionFragment has no store field of its own; the one subclass injected through this
        // entry is EditProfileDialog, the only one without an entry of its own.
        ((EditProfileDialog) instance).viewModelProvider = param;
    }
}
