/*
 * Checks the signed-in main screen against the shared server replacement. Each test stores a user
 * and clears the in-memory current user, so the launcher has to pick up the stored user by itself.
 * After each test, the screens close and both the stored and the current user are cleared, so no
 * session carries into the next test. One test checks the four tabs and that selecting Me shows
 * the Me fragment. The other checks the online-users list and the count on the home tab's badge.
 */
package com.mingle.twine.activities;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.SignedIn;
import com.mingle.twine.models.User;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.fragments.MeFragment;
import data.UserDataStore;
import data.UserManager;
import server.BackendServer;
import user.AppRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A signed-in start reaches the main screen with its four tabs; the Me tab shows the
 * Me screen. Needs the launcher to route a signed-in user to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs once per class, before any test, because signIn and the seeding calls ask this server
     * for users.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.startShared();
    }

    @After
    public void signOut() {
        Screens.closeScreens();
        UserDataStore.getInstance().clear(RuntimeEnvironment.getApplication());
        UserManager.INSTANCE.clearCurrentUser();
    }

    /**
     * Leaves the user stored and marked active but not current, the state a later start finds
     * after an earlier session.
     */
    static void signIn(String email, String password) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        User user = SignedIn.onServer(email, password);
        UserManager.INSTANCE.saveUser(user);
        UserDataStore.getInstance().setActive(context, true);
        UserManager.INSTANCE.clearCurrentUser(); // a start: the app reads the stored user
    }

    @Test
    public void theSearchTabListsOtherUsersAndTheViewedMeCountShows() throws Exception {
        // Erik signs in after Lars, so the profile view sent next goes from Erik's session; the
        // badge below expects exactly that one view.
        int lars = SignedIn.onServer("lars@example.test", "lars-pass").getId();
        SignedIn.onServer("erik@example.test", "erik-pass");
        // toSingleDefault turns the completion-only call into a Single that await can wait on.
        // await treats a null result as not yet arrived, hence the non-null true.
        SignedIn.await(AppRepository.getInstance().markProfileViewed(lars, "meet").toSingleDefault(true));
        signIn("lars@example.test", "lars-pass");

        MainActivity main = (MainActivity) Screens.follow(Screens.launch());
        // Posted on the default EventBus instead of tapping through the screens; the wait then
        // looks for another user, Anna, among the screen's texts.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.mingle.twine.models.eventbus.OpenWhoOnlineEvent());

        Screens.waitFor(() -> Screens.texts(main).contains("Anna"));
        // the one view of Lars's profile
        Screens.waitFor(() -> main.getBottomNavigation().getBadge(R.id.tab_action_home) != null
                && main.getBottomNavigation().getBadge(R.id.tab_action_home).getNumber() == 1);
    }

    @Test
    public void aSignedInStartShowsTheFourTabsAndTheMeTabOpens() throws Exception {
        signIn("maja@example.test", "maja-pass");

        Activity screen = Screens.follow(Screens.launch());

        assertTrue(screen instanceof MainActivity);
        List<String> texts = Screens.texts(screen);
        // The text list serves as the failure message, so a missing tab shows what was there
        // instead.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Home", "Videos", "Messages", "Me")));

        Screens.tap(screen, "tab_action_me");

        MainActivity main = (MainActivity) screen;
        assertEquals(R.id.tab_action_me, main.getBottomNavigation().getSelectedItemId());
        boolean meShown = false;
        // Every fragment is checked and the results are combined with |=, so a visible MeFragment
        // passes wherever it sits in the list.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            meShown |= fragment instanceof MeFragment && fragment.isVisible();
        }
        assertTrue(meShown);
    }
}
