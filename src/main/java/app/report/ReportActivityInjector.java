/*
 * Stores the passed ViewModelProvider in a ReportActivity's viewModelProvider field and sets
 * nothing else.
 */
package app.report;

import androidx.lifecycle.ViewModelProvider;

public final class ReportActivityInjector {
    public static void injectMembers(ReportActivity instance, ViewModelProvider param) {
        instance.viewModelProvider = param;
    }
}
