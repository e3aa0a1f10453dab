package app.base;

import androidx.lifecycle.ViewModelProvider;

public final class BaseActivityInjector {
    public static void injectMembers(BaseActivity instance, ViewModelProvider param) {
        // Overwrites any earlier value; the last call wins.
        instance.viewModelProvider = param;
    }
}
