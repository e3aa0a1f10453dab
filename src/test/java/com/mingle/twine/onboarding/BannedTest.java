package com.mingle.twine.onboarding;

import android.app.Activity;

import com.mingle.twine.Screens;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.onboarding.BannedActivity;
import com.mingle.twine.models.User;

import data.UserDataStore;
import data.UserManager;
import server.BackendServer;
import user.AppRepository;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: banned account. A stored banned user is sent to BannedActivity and can delete the account. */
@RunWith(RobolectricTestRunner.class)
public class BannedTest {

    @Before
    public void signedOut() {
        Onboarding.signOut();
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

    @Test
    public void aBannedSeedUserWhoSignsInIsSentToTheBannedScreenByTheServersAnswer() throws Exception {
        Activity login = Screens.follow(Screens.launch());
        Onboarding.signIn(login, "karl@example.test", "karl-pass");
        Onboarding.waitFor(() -> Onboarding.nextStarted(login) != null);
        Activity main = Screens.follow(login);

        java.util.List<String> started = new java.util.ArrayList<>();
        Onboarding.waitFor(() -> {
            for (android.content.Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
            }
            return started.contains(BannedActivity.class.getName());
        });
        assertTrue(main.isFinishing());
    }
}
