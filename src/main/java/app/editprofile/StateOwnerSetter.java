package app.editprofile;

import androidx.lifecycle.o0_2;

public final class StateOwnerSetter {
    public static void setOwner(EditProfileMediaFragment instance,
            o0_2 param) {
        // Overwrites any earlier value; the last call wins.
        instance.viewModelProvider = param;
    }
}
