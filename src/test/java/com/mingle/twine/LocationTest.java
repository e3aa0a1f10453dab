/*
 * Sets up the device before the edit screen opens: Play services are reported available, both
 * location permissions are granted, location and the GPS provider are enabled, and one GPS fix is
 * simulated. The location field in the edit sheet is then tapped, and the server's stored location
 * is checked against the fix's latitude and longitude joined by ", ". The test then waits for the
 * field to show the same text and checks that the text is still there after the sheet is cancelled
 * and opened again.
 */
package com.mingle.twine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.mingle.SwedishCupid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.editprofile.EditProfileFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** On the edit screen, the location field asks for the device's location; its fix is saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @After
    public void closeScreens() {
        // Destroys every screen open() made, clears the Rx computation scheduler handler, ends the
        // location service and resets the default EventBus, so the next test starts fresh.
        Screens.closeScreens();
    }

    @Test
    public void theLocationFieldSavesTheDevicesFixOnTheServer() throws Exception {
        Screens.withPlayServices();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(59.3293);
        fix.setLongitude(18.0686);
        fix.setTime(System.currentTimeMillis());
        // The fix is simulated before any screen exists, so it is already there when the field
        // asks for the device's location.
        shadowOf(manager).simulateLocation(fix);

        Activity edit = EditProfileSectionsTest.editScreen();
        View sheet = EditProfileSectionsTest.tapTo(edit, edit.findViewById(R.id.item_location), EditProfileFragment.class);
        sheet.findViewById(R.id.locationInput).performClick();

        // The server is checked before the field, so a failure here shows the fix never reached
        // the server, not just that the screen was slow.
        assertEquals("59.3293, 18.0686", SignedIn.onServerWhen("anna@example.test", "anna-pass",
                user -> "59.3293, 18.0686".equals(user.getLocation())).getLocation());
        TextView field = sheet.findViewById(R.id.locationInput);
        EditProfileSectionsTest.waitFor(() -> "59.3293, 18.0686".contentEquals(field.getText()));

        // closed and opened again, the sheet still shows the place
        sheet.findViewById(R.id.cancelButton).performClick();
        // Idling lets the cancel's dismissal finish before tapTo opens a new sheet.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View again = EditProfileSectionsTest.tapTo(edit, edit.findViewById(R.id.item_location), EditProfileFragment.class);
        // The reopened sheet is read at once with no wait, so the value must already be in place
        // when the sheet is shown.
        assertEquals("59.3293, 18.0686", ((TextView) again.findViewById(R.id.locationInput)).getText().toString());
    }
}
