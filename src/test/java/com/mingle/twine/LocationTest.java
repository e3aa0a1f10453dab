package com.mingle.twine;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.mingle.twine.services.ForegroundOnlyLocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 32: a location set through Robolectric's location shadow is saved to the user on the server. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @Test
    public void theDevicesLocationIsSaved() throws Exception {
        SignedIn.as("anna@example.test", "anna-pass");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(59.3293);
        fix.setLongitude(18.0686);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);

        ForegroundOnlyLocationService service = Robolectric.setupService(ForegroundOnlyLocationService.class);
        service.refreshLocation();

        assertEquals("59.3293, 18.0686", SignedIn.onServerWhen("anna@example.test", "anna-pass",
                user -> "59.3293, 18.0686".equals(user.getLocation())).getLocation());
    }
}
