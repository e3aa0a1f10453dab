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

/** Job 31: the country picker returns one country, and several in multiple selection. */
@RunWith(RobolectricTestRunner.class)
public class CountryPickerTest {

    @Test
    public void oneCountryIsReturned() throws Exception {
        SignedIn.as("anna@example.test", "anna-pass");
        Activity picker = Screens.open(CountrySelectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CountrySelectionActivity.class));
        RecyclerView list = picker.findViewById(com.mingle.SwedishCupid.R.id.countryList);
        list.getChildAt(1).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertNotNull(shadowOf(picker).getResultIntent().getStringExtra("country_name"));
        assertNotNull(shadowOf(picker).getResultIntent().getStringExtra("KEY_COUNTRY_CODE"));
    }

    @Test
    public void severalCountriesAreReturned() throws Exception {
        SignedIn.as("anna@example.test", "anna-pass");
        Activity picker = Screens.open(CountrySelectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CountrySelectionActivity.class).putExtra("multiple_selection", true));
        RecyclerView list = picker.findViewById(com.mingle.SwedishCupid.R.id.countryList);
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        picker.onBackPressed();

        ArrayList<?> result = (ArrayList<?>) shadowOf(picker).getResultIntent().getSerializableExtra("countries_result");
        assertEquals(2, result.size());
    }
}
