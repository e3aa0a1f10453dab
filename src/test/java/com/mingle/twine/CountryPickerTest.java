/*
 * Each test opens the picker as a signed-in user, taps rows of its country list and advances the
 * main looper's clock by 300 ms so the picker's delayed finish runs. It then reads the result the
 * picker set. The first test checks the name and code extras of the plain mode. The second, with
 * multiple_selection set, taps two rows and expects a one-element list naming the row tapped last.
 */
package com.mingle.twine;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mingle.twine.activities.selection.CountrySelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The country picker returns the tapped country, and in the feed filter's mode (multiple_selection) the
 * checked one as a list; it leaves after a short delay. Its list checks one country at a time, so that list holds one.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryPickerTest {

    @Test
    public void oneCountryIsReturned() throws Exception {
        SignedIn.as("anna@example.test", "anna-pass");
        Activity picker = Screens.open(CountrySelectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CountrySelectionActivity.class));
        RecyclerView list = picker.findViewById(com.mingle.SwedishCupid.R.id.countryList);
        // Index 1 is the second row laid out in the list; any laid-out row would serve, since only
        // the presence of the extras is checked.
        list.getChildAt(1).performClick();
        // idleFor advances Robolectric's clock by 300 ms and runs tasks that come due in that
        // time; a plain idle runs only tasks already due.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertNotNull(shadowOf(picker).getResultIntent().getStringExtra("country_name"));
        assertNotNull(shadowOf(picker).getResultIntent().getStringExtra("KEY_COUNTRY_CODE"));
    }

    @Test
    public void theFeedFiltersModeReturnsTheCheckedCountry() throws Exception {
        SignedIn.as("anna@example.test", "anna-pass");
        Activity picker = Screens.open(CountrySelectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CountrySelectionActivity.class).putExtra("multiple_selection", true));
        RecyclerView list = picker.findViewById(com.mingle.SwedishCupid.R.id.countryList);
        list.getChildAt(1).performClick();
        // Rows 1 then 2 are tapped, and only row 2's country is expected in the returned list.
        list.getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));

        ArrayList<?> result = (ArrayList<?>) shadowOf(picker).getResultIntent().getSerializableExtra("countries_result");
        assertEquals(1, result.size());
        // The returned country is matched against the name shown in the last tapped row's nameText
        // view.
        assertEquals(((android.widget.TextView) list.getChildAt(2).findViewById(com.mingle.SwedishCupid.R.id.nameText)).getText().toString(),
                ((com.mingle.twine.models.Country) result.get(0)).getName());
    }
}
