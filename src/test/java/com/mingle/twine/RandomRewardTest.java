package com.mingle.twine;

import android.app.Activity;

import com.mingle.twine.activities.coin.GetCoinsActivity;
import com.mingle.twine.activities.inbox.RandomRewardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 39: the server's "random_reward" discount shows as a row of the messages tab; the row opens the random
 * reward screen with its label, and claiming it opens the coins screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RandomRewardTest {

    @Test
    public void theInboxRewardOpensItsScreenAndIsClaimed() throws Exception {
        String label = SignedIn.as("anna@example.test", "anna-pass").getRandomRewardDiscount().getLabel();
        data.UserDataStore.getInstance().setActive(RuntimeEnvironment.getApplication(), true);
        Activity main = Screens.follow(Screens.launch());
        Screens.tap(main, "tab_action_messages");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the pager lays out its pages
        Screens.tap(main, "swipe_layout");
        Activity reward = Screens.follow(main);
        assertTrue(reward instanceof RandomRewardActivity);
        assertTrue(Screens.texts(reward).contains(label));

        Screens.tap(reward, "btnClaim");
        assertEquals(GetCoinsActivity.class.getName(), shadowOf(reward).getNextStartedActivity().getComponent().getClassName());
    }
}
