package com.mingle.twine.models;

import java.io.Serializable;

/**
 * Whether the server wants screen views of the power account screen reported for this user.
 */
public class ScreenViewTracking implements Serializable {

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
