/*
 * Opens the language screen with ads off, clicks the list's last entry, taps save, then reads the
 * account from the server with the condition that its language preference equals the picked entry.
 */
package com.mingle.twine;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.mingle.twine.activities.settings.LanguageSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The language screen saves the picked language to the server. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingTest {

    @Test
    public void aPickedLanguageIsSaved() throws Exception {
        SignedIn.as("anna@example.test", "anna-pass");
        Activity screen = Screens.open(LanguageSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LanguageSettingActivity.class).putExtra("is_enable_ads", false));
        ListView list = screen.findViewById(com.mingle.SwedishCupid.R.id.languageList);
        int last = list.getAdapter().getCount() - 1;
        shadowOf(list).performItemClick(last);
        // The expected value is the adapter item's string form, so the test relies on that string
        // being what the server stores as the preference.
        String picked = String.valueOf(list.getAdapter().getItem(last));
        Screens.tap(screen, "saveButton");

        // The condition compares against the pick itself, so the test's result does not depend on
        // which language the account had before.
        assertEquals(picked, SignedIn.onServerWhen("anna@example.test", "anna-pass",
                user -> picked.equals(user.getLanguagePreference())).getLanguagePreference());
    }
}
