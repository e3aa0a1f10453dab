/*
 * Reads the new-hi push setting from the signed-in account, opens the push settings screen and
 * checks that its switch starts at that value. It then flips the switch with a click, calls the
 * screen's menu handler with the save item's id, and reads the server until the setting is the
 * opposite.
 */
package com.mingle.twine;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.mingle.twine.activities.settings.PushNotificationConfigActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;

/** A push switch changed and saved reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingsTest {

    @Test
    public void aToggledSwitchIsSaved() throws Exception {
        boolean before = SignedIn.as("anna@example.test", "anna-pass").getUserSetting().isPushNotificationNewHiEnable();
        Activity screen = Screens.open(PushNotificationConfigActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushNotificationConfigActivity.class));
        CompoundButton newHi = screen.findViewById(com.mingle.SwedishCupid.R.id.switchNewHi);
        // The switch has to match the account first; only then does one click give the opposite of
        // before.
        assertEquals(before, newHi.isChecked());
        newHi.performClick();
        // RoboMenuItem carries only the id, so the screen's handler runs as if its save action had
        // been chosen.
        screen.onOptionsItemSelected(new RoboMenuItem(com.mingle.SwedishCupid.R.id.action_save));

        // The condition is "differs from before", not a fixed value, so the test works whichever
        // state the account started in.
        assertEquals(!before, SignedIn.onServerWhen("anna@example.test", "anna-pass",
                user -> user.getUserSetting().isPushNotificationNewHiEnable() != before).getUserSetting().isPushNotificationNewHiEnable());
    }
}
