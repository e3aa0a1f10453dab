package com.mingle.twine;

import android.app.Activity;
import android.view.ViewGroup;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.coin.GetCoinsActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Me -> Get coins lists the server's coin packs at the store's prices (stubs/store); buying one goes
 * through BillingManager to the store, which declines the payment, and ends unpaid: the billing manager takes
 * the store's answer as a failed purchase, no screen opens, and the server's credits stay as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class GetCoinsUnpaidTest {

    /** The screens the test opened: closed after it as the system does (the coins screen ends its billing connection). */
    private static Activity main, coins;

    @After
    public void closeTheScreens() {
        for (Activity screen : new Activity[]{coins, main}) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
            screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
        }
    }

    @Test
    public void theCoinPacksShowTheStorePricesAndABuyEndsUnpaid() throws Exception {
        Screens.forgetEarlierScreens();
        store.BillingService.installOnDevice();
        int credits = SignedIn.as("anna@example.test", "anna-pass").getCredits();
        data.UserDataStore.getInstance().setActive(RuntimeEnvironment.getApplication(), true);
        main = Screens.follow(Screens.launch());
        Screens.tap(main, "tab_action_me");
        Screens.tap(main, "btnGetCoins");
        coins = Screens.follow(main);
        assertTrue(coins instanceof GetCoinsActivity);

        ViewGroup items = coins.findViewById(R.id.coinItemsContainer);
        Screens.waitFor(() -> items.getChildCount() == 3 && Screens.texts(coins).contains("$69.99"));
        List<String> texts = Screens.texts(coins);
        assertTrue(texts.toString(), texts.contains("$9.99") && texts.contains("$24.99") && texts.contains(String.valueOf(credits)));

        while (shadowOf(coins).getNextStartedActivity() != null) ; // what the main screen opened meanwhile, e.g. the daily set
        items.getChildAt(0).performClick();
        Screens.waitFor(() -> ShadowLog.getLogsForTag("BillingManager").stream()
                .anyMatch(log -> log.msg.equals("onPurchasesUpdated() got unknown resultCode: 3")));
        assertNull(shadowOf(coins).getNextStartedActivity());
        assertTrue(Screens.texts(coins).contains(String.valueOf(credits)));
        assertEquals(credits, SignedIn.onServer("anna@example.test", "anna-pass").getCredits());
    }
}
