package org.robolectric.shadows.gms.common;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the shadow of the same name in Robolectric's shadows-playservices module, written for this build:
 * that module is served up to 4.13 only, and its shadow provider does not load under Robolectric 4.18.1 (it lacks
 * ShadowProvider.reset(ClassTracker)). Registered in src/test/resources/robolectric.properties. As the module's
 * shadow, it answers the device's Play services check with the availability a test sets, SERVICE_MISSING until then.
 */
@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {
    private int availabilityCode = ConnectionResult.SERVICE_MISSING;

    @Implementation
    public int isGooglePlayServicesAvailable(Context context) {
        return availabilityCode;
    }

    public void setIsGooglePlayServicesAvailable(int availabilityCode) {
        this.availabilityCode = availabilityCode;
    }
}
