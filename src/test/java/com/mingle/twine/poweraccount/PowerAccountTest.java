/*
 * Tests the subscription screen and the sale offer that opens it, for a seeded account with a sale
 * running. main() clears queued dialogs, installs the billing service, sets the signed-in user and
 * active flag, and then launches. Because all of that happens before the launch, the launcher goes
 * straight to the main screen. The static main field holds that screen so the @After method can
 * destroy it and remove its window. One test waits for the sale dialog and checks its button
 * starts the subscription screen with a tracking name. The other reaches the subscription screen
 * from the Me tab, checks its features, countdown and policy links, and starts a purchase. The
 * store declines that purchase, and the test then confirms the server shows no active
 * subscription.
 */
package com.mingle.twine.poweraccount;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.SignedIn;
import com.mingle.twine.activities.poweraccount.PowerAccountActivity;
import com.mingle.twine.activities.poweraccount.PowerAccountPolicyActivity;
import com.mingle.twine.activities.settings.TermConditionsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import androidx.test.platform.app.InstrumentationRegistry;

import java.util.List;

import app.dialog.SaleEventDialog;
import app.support.FragmentQueue;
import data.UserDataStore;
import data.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The subscription screen, and the sale offer that leads to it (Johan's account has a sale running). */
@RunWith(RobolectricTestRunner.class)
public class PowerAccountTest {

    /** The main screen a test opened: closed after it as the system does, so its tabs answer no later test's events. */
    private static Activity main;

    /**
     * Runs after each test and needs main() to have set the field; without it the old screen's
     * tabs would keep answering later tests' events.
     */
    @After
    public void closeTheMainScreen() {
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        main.getWindowManager().removeViewImmediate(main.getWindow().getDecorView());
    }

    /**
     * Order matters: the queue is cleared and the user and flags are set before the launch, so the
     * launcher follows the signed-in path.
     */
    static FragmentActivity main() throws Exception {
        FragmentQueue.getInstance().clear(); // dialogs an earlier test's screens queued
        store.BillingService.installOnDevice();
        UserManager.INSTANCE.setCurrentUser(SignedIn.as("johan@example.test", "johan-pass"));
        UserDataStore.getInstance().setActive(RuntimeEnvironment.getApplication(), true);
        // Kept in the static field as well as returned, so the @After method can close it.
        main = Screens.follow(Screens.launch());
        return (FragmentActivity) main;
    }

    @Test
    public void theSaleOfferLeadsToTheSubscription() throws Exception {
        // The local variable shadows the field but points to the same screen main() stored.
        FragmentActivity main = main();
        DialogFragment offer = null;
        // Polls up to 200 times, 50 ms each (about 10 s of wall time), idling the main looper each
        // round so the dialog's posted work runs.
        for (int i = 0; i < 200 && offer == null; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The dialog is looked up by its class name used as the fragment tag.
            offer = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(SaleEventDialog.class.getName());
        }
        assertTrue(((TextView) offer.requireView().findViewById(R.id.tvCountdown)).getText().toString().startsWith("Sale ends in"));
        offer.requireView().findViewById(R.id.btnPrimary).performClick();

        // Screens.started finds the intent the button started for the subscription screen.
        Intent next = Screens.started(main, PowerAccountActivity.class.getName());
        // The extra records which screen led here; the sale dialog passes its own name.
        assertEquals("sale_event_popup", next.getStringExtra("TRACKING_SCREEN_NAME"));
    }

    @Test
    public void theSubscriptionShowsItsFeaturesAndSaleLinksItsPoliciesAndStaysUnpaid() throws Exception {
        Activity main = main();
        // The Me tab holds the button that opens the subscription screen.
        Screens.tap(main, "tab_action_me");
        Screens.tap(main, "btnPowerAccount");
        Activity power = Screens.follow(main);
        List<String> texts = Screens.texts(power);
        assertTrue(texts.toString(), texts.contains("See who likes you") && texts.contains("Who viewed me"));
        // The countdown pattern accepts either 47 or 48 in the hours place.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("Sale ends in 4[78]:\\d\\d:\\d\\d")));

        TextView policy = power.findViewById(R.id.policyText);
        assertTrue(policy.getText().toString(), policy.getText().toString().endsWith("our Terms of service and Privacy policy."));
        // The assertions below rely on the span order: terms first, privacy policy second.
        ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class);
        links[0].onClick(policy);
        // getNextStartedActivity consumes the intent, so after the second click it returns only
        // what the second link started.
        assertEquals(TermConditionsActivity.class.getName(), shadowOf(power).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(policy);
        assertEquals(PowerAccountPolicyActivity.class.getName(), shadowOf(power).getNextStartedActivity().getComponent().getClassName());

        // The price comes from the store asynchronously, so the test waits for it before tapping
        // Continue.
        Screens.waitFor(() -> Screens.texts(power).contains("$34.99")); // the store's price of the preselected 3 months
        Screens.tap(power, "Continue");
        // The purchase outcome is only visible in the billing log, so the test waits for that log
        // line.
        Screens.waitFor(() -> ShadowLog.getLogsForTag("BillingManager").stream()
                .anyMatch(log -> log.msg.equals("onPurchasesUpdated() got unknown resultCode: 3"))); // the store declined the payment
        // The declined payment left the account unpaid on the server, so it has no end date.
        assertNull(SignedIn.onServer("johan@example.test", "johan-pass").getPowerAccountActiveUntil());
    }
}
