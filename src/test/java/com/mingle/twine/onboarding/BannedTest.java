package com.mingle.twine.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mingle.twine.Screens;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.onboarding.BannedActivity;
import com.mingle.twine.models.User;
import com.mingle.twine.models.eventbus.BannedEvent;
import com.mingle.inbox.SyncManager;

import data.UserDataStore;
import data.UserManager;
import server.BackendServer;
import user.AppRepository;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: banned account. A stored banned user is sent to BannedActivity and can delete the account; a banned user
 * who signs in ends on exactly one banned screen, which stays put.
 */
@RunWith(RobolectricTestRunner.class)
public class BannedTest {

    @Before
    public void signedOut() {
        Onboarding.signOut();
    }

    @After
    public void closeScreens() {
        Screens.closeScreens();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.startShared();
    }

    @Test
    public void aBannedUserReachesTheBannedScreenAndDeletesTheAccount() throws Exception {
        User user = Onboarding.await(AppRepository.getInstance().login("lars@example.test", "lars-pass"));
        user.setUserStatus(User.USER_BANNED_STATUS);
        UserManager.INSTANCE.setCurrentUser(user);
        UserManager.INSTANCE.saveUser(user);
        UserDataStore.getInstance().setActive(TwineApplication.getInstance(), true);

        Activity banned = Screens.follow(Screens.launch());
        assertTrue(banned instanceof BannedActivity);
        Screens.tap(banned, "deleteButton");
        Onboarding.tapInDialog(com.mingle.SwedishCupid.R.id.btnDelete);
        Onboarding.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Your account has been deleted.", ShadowToast.getTextOfLatestToast());
        assertFalse(UserDataStore.getInstance().isSignedIn(TwineApplication.getInstance()));
        // The server no longer knows the account: signing in again is refused.
        Object refused = Onboarding.await(AppRepository.getInstance().login("lars@example.test", "lars-pass")
                .map(Object.class::cast));
        assertTrue(refused instanceof retrofit2.HttpException);
    }

    /** Counts the refusals the app hears of (the HTTP client's BannedEvent, one per refused request). */
    public static final class Refusals {
        int count;

        @org.greenrobot.eventbus.Subscribe
        public void onEvent(BannedEvent event) {
            count++;
        }
    }

    @Test
    public void aBannedSeedUserWhoSignsInSeesOneBannedScreenThatStaysPut() throws Exception {
        Activity login = Screens.follow(Screens.launch());
        Onboarding.signIn(login, "karl@example.test", "karl-pass");
        Onboarding.waitFor(() -> Onboarding.nextStarted(login) != null);
        Activity main = Screens.follow(login);

        // the server refuses the main screen's requests: the banned screen opens, and the screens under it close
        List<Intent> started = new ArrayList<>();
        Onboarding.waitFor(() -> bannedScreens(started) > 0);
        Intent bannedIntent = started.stream()
                .filter(intent -> BannedActivity.class.getName().equals(intent.getComponent().getClassName())).findFirst().get();
        assertTrue((bannedIntent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
        // the flag closes the screens under it on a device; here the test closes the main screen, whose loads end with it
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        main.getWindowManager().removeViewImmediate(main.getWindow().getDecorView());
        Activity banned = Screens.open(BannedActivity.class, bannedIntent);

        // it stays put while a person reads it, past the inbox's next poll: the app sends nothing the server refuses
        Refusals refusals = new Refusals();
        EventBus.getDefault().register(refusals);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SyncManager.POLL_MILLIS));
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            EventBus.getDefault().unregister(refusals);
        }
        assertEquals(0, refusals.count);
        assertEquals(1, bannedScreens(started));
        assertFalse(banned.isFinishing());
    }

    /** The banned screens started so far (the intents started since the last call are added to the list). */
    private static int bannedScreens(List<Intent> started) {
        for (Intent next; (next = shadowOf(TwineApplication.getInstance()).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        int banned = 0;
        for (Intent intent : started) {
            if (BannedActivity.class.getName().equals(intent.getComponent().getClassName())) banned++;
        }
        return banned;
    }
}
