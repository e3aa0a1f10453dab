package com.mingle.twine;

import android.app.Activity;
import android.app.AlertDialog;

import com.mingle.twine.activities.coin.GetCoinsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 36: the coins screen lists the server's products; buying one ends unpaid with the code's message.
 * Held: no store answers on the host (billing setup ends BILLING_UNAVAILABLE, BillingManager.java:423), so
 * startProductLoad (GetCoinsActivity.java:689) never runs and no row is drawn; and BillingManager.onPurchasesUpdated
 * (BillingManager.java:336) passes only code 0 on, so the error dialog of handlePurchases (GetCoinsActivity.java:727)
 * has no path. Needs a store on the device (a Play billing service answering product details and an unpaid purchase).
 */
@RunWith(RobolectricTestRunner.class)
public class GetCoinsUnpaidTest {

    @Test
    public void aPurchaseEndsUnpaid() throws Exception {
        int credits = SignedIn.as("anna@example.test", "anna-pass").getCredits();
        Activity coins = Screens.open(GetCoinsActivity.class, GetCoinsActivity.createIntent(RuntimeEnvironment.getApplication(), "me"));
        android.view.ViewGroup items = coins.findViewById(com.mingle.SwedishCupid.R.id.coinItemsContainer);
        assertTrue(items.getChildCount() > 0);

        items.getChildAt(0).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
        assertTrue(message, message.startsWith(coins.getString(com.mingle.SwedishCupid.R.string.tw_error_with_colon)
                + coins.getString(com.mingle.SwedishCupid.R.string.tw_plus_error_purchasing)));
        assertEquals(credits, SignedIn.onServer("anna@example.test", "anna-pass").getCredits());
    }
}
