package app.editprofile;

import androidx.lifecycle.o0_2;

public final class ScreenOwnerSetter {
    public static void setOwner(EditLanguagesDialog instance,
            o0_2 param) {
        // Overwrites any earlier value; the last call wins.
        instance.viewModelProvider = param;
    }
}
