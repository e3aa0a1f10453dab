package com.mingle.twine.settings;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;

import app.dialog.FeedbackMessageDialog;
import app.dialog.FeedbackOptionsDialog;
import app.support.AppContainer;
import data.UserDataStore;
import data.UserManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A few seconds after a like the app asks for feedback; a happy answer leads to rating the app in the store. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /** The main screen a test opened: closed after it as the system does, so its tabs answer no later test's events. */
    private static Activity main;

    @After
    public void closeTheMainScreen() {
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        main.getWindowManager().removeViewImmediate(main.getWindow().getDecorView());
    }

    @Test
    public void aHappyAnswerOpensTheStorePage() throws Exception {
        FragmentActivity main = mainWithCards();
        ((SwipePlaceHolderView) main.findViewById(R.id.swipeView)).doSwipe(true);

        shown(main, FeedbackOptionsDialog.class).requireView().findViewById(R.id.btnPositive).performClick();
        shown(main, FeedbackMessageDialog.class).requireView().findViewById(R.id.btnRate).performClick();

        Intent store = shadowOf(main).getNextStartedActivity();
        while (store != null && !Intent.ACTION_VIEW.equals(store.getAction())) {
            store = shadowOf(main).getNextStartedActivity(); // the main screen's own, e.g. the daily set
        }
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }

    /** A profile opened within 3 s of a like covers the main screen when the question comes: it shows on the way back. */
    @Test
    public void theQuestionWaitsUnderAScreenOpenedAfterTheLike() throws Exception {
        FragmentActivity main = mainWithCards();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the main screen's own, e.g. the daily set
        }
        app.feed.MeetTesting.topCard(main).findViewById(R.id.imgLike).performClick();
        Screens.tap(main, "video_thumbnail");
        Activity profile = Screens.follow(main);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        profile.onBackPressed();
        Screens.uncover(main, profile);

        shown(main, FeedbackOptionsDialog.class);
    }

    /** Anna's main screen, after a new start, with its cards. */
    private static FragmentActivity mainWithCards() throws Exception {
        Screens.forgetEarlierScreens();
        AppContainer.getInstance().setUpsellShown(false); // and an upsell an earlier test left on screen
        UserManager.INSTANCE.setCurrentUser(SignedIn.as("anna@example.test", "anna-pass"));
        UserDataStore.getInstance().setActive(RuntimeEnvironment.getApplication(), true);
        FragmentActivity main = (FragmentActivity) Screens.follow(Screens.launch());
        FeedbackTest.main = main;
        SwipePlaceHolderView cards = main.findViewById(R.id.swipeView);
        for (int i = 0; i < 200 && cards.getAllResolvers().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return main;
    }

    /** The dialog once shown, while the clock runs on for up to 10 s. */
    private static DialogFragment shown(FragmentActivity activity, Class<? extends DialogFragment> cls) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f)) return (DialogFragment) f;
            }
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in " + activity.getSupportFragmentManager().getFragments());
    }
}
