package com.mingle.twine;

import android.app.Activity;
import android.view.View;

import com.mingle.SwedishCupid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import data.UserDataStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab's "show me in search" switch goes to the server, and the event the
 * repository posts (FeedSearchHiddenChanged) reaches the home tab, which then shows its search bar as it
 * does at its start for a hidden user.
 */
@RunWith(RobolectricTestRunner.class)
public class HideFromSearchTest {

    @Test
    public void theSwitchHidesMeOnTheServerAndTheHomeTabHearsIt() throws Exception {
        SignedIn.as("anna@example.test", "anna-pass");
        UserDataStore.getInstance().setActive(TwineApplication.getInstance(), true);
        Activity main = Screens.follow(Screens.launch());
        View searchBar = main.findViewById(R.id.searchBar);
        assertEquals(View.GONE, searchBar.getVisibility());
        Screens.tap(main, "tab_action_me");

        Screens.tap(main, "switchShowInFeed");
        for (int i = 0; i < 100 && searchBar.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }

        assertTrue(SignedIn.onServer("anna@example.test", "anna-pass").isFeedSearchHidden());
        assertEquals(View.VISIBLE, searchBar.getVisibility());
    }
}
