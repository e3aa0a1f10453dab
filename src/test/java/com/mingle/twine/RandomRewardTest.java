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
 * Job 39: the random reward screen shows the server's "random_reward" discount and claiming it
 * opens the coins screen. Needs a seeded user whose server record carries that discount
 * ("discounts": [{"type": "random_reward", "label": ..., "is_active": true}]); the server
 * replacement gives none yet.
 */
@RunWith(RobolectricTestRunner.class)
public class RandomRewardTest {

    @Test
    public void theDiscountIsClaimed() throws Exception {
        String label = SignedIn.as("anna@example.test", "anna-pass").getRandomRewardDiscount().getLabel();
        Activity reward = Screens.open(RandomRewardActivity.class,
                RandomRewardActivity.createIntent(RuntimeEnvironment.getApplication(), "inbox"));
        assertTrue(Screens.texts(reward).contains(label));

        Screens.tap(reward, "btnClaim");
        assertEquals(GetCoinsActivity.class.getName(), shadowOf(reward).getNextStartedActivity().getComponent().getClassName());
    }
}
