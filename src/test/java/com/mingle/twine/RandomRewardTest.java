package com.mingle.twine;

import android.app.Activity;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.coin.GetCoinsActivity;
import com.mingle.twine.activities.inbox.RandomRewardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.RandomOfferExpiredDialog;
import app.feed.MeetTesting;
import data.UserDataStore;
import data.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server's "random_reward" discount shows as a row of the messages tab; the row opens the random
 * reward screen with its label, and claiming it opens the coins screen; an expired offer shows the expired-offer
 * dialog instead (Emma signed up ten days ago, her three-day offer is over).
 */
@RunWith(RobolectricTestRunner.class)
public class RandomRewardTest {

    @After
    public void signOut() {
        Screens.closeScreens();
        UserDataStore.getInstance().clear(RuntimeEnvironment.getApplication());
        UserManager.INSTANCE.clearCurrentUser();
    }

    /** Signed in, from the launcher: the messages tab's reward row opens the random reward screen. */
    private static Activity openReward(String email, String password) throws Exception {
        SignedIn.as(email, password);
        UserDataStore.getInstance().setActive(RuntimeEnvironment.getApplication(), true);
        Activity main = Screens.follow(Screens.launch());
        Screens.tap(main, "tab_action_messages");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the pager lays out its pages
        Screens.tap(main, "swipe_layout");
        Activity reward = Screens.follow(main);
        assertTrue(reward instanceof RandomRewardActivity);
        return reward;
    }

    @Test
    public void theInboxRewardOpensItsScreenAndIsClaimed() throws Exception {
        Activity reward = openReward("anna@example.test", "anna-pass");
        String label = UserManager.INSTANCE.getCurrentUser().getRandomRewardDiscount().getLabel();
        assertTrue(Screens.texts(reward).contains(label));

        Screens.tap(reward, "btnClaim");
        assertEquals(GetCoinsActivity.class.getName(), shadowOf(reward).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredOfferShowsTheExpiredDialog() throws Exception {
        Activity reward = openReward("emma@example.test", "emma-pass");

        RandomOfferExpiredDialog shown = MeetTesting.shown(reward, RandomOfferExpiredDialog.class);
        assertTrue(shown != null && shown.getDialog().isShowing());
        shown.getDialog().findViewById(R.id.closeButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(MeetTesting.shown(reward, RandomOfferExpiredDialog.class));
    }
}
