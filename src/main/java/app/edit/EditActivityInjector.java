/*
 * Sets an EditActivity's package-private viewModelProvider field, so this injector must stay in
 * app.edit.
 */
package app.edit;

import androidx.lifecycle.ViewModelProvider;

public final class EditActivityInjector {
    public static void injectMembers(EditActivity instance, ViewModelProvider param) {
        instance.viewModelProvider = param;
    }
}
