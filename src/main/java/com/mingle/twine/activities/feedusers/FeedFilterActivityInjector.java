/*
 * Copies the given ViewModelProvider into FeedFilterActivity's viewModelProvider field, the only
 * member it injects.
 */
package com.mingle.twine.activities.feedusers;

import androidx.lifecycle.ViewModelProvider;

public final class FeedFilterActivityInjector {
    public static void injectMembers(FeedFilterActivity instance, ViewModelProvider param) {
        instance.viewModelProvider = param;
    }
}
