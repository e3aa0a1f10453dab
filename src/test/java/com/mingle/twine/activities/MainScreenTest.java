package com.mingle.twine.activities;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.models.User;

import org.junit.AfterClass;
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
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.BackendServer;
import user.AppRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Issue 10: a signed-in start reaches the main screen with its four tabs; the Me tab shows the
 * Me screen. Needs the launcher to route a signed-in user to MainActivity (issue 9).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.startShared();
        // the server's answers come at once, on the test's (main) thread
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @AfterClass
    public static void resetSchedulers() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    static void signIn(String email, String password) {
        Context context = RuntimeEnvironment.getApplication();
        User user = AppRepository.getInstance().login(email, password).blockingGet();
        UserManager.INSTANCE.saveUser(user);
        UserDataStore.getInstance().setActive(context, true);
        UserManager.INSTANCE.clearCurrentUser(); // a start: the app reads the stored user
    }

    @Test
    public void theSearchTabListsOtherUsersAndTheViewedMeCountShows() throws Exception {
        int lars = AppRepository.getInstance().login("lars@example.test", "lars-pass").blockingGet().getId();
        AppRepository.getInstance().login("erik@example.test", "erik-pass").blockingGet();
        AppRepository.getInstance().markProfileViewed(lars, "meet").blockingAwait();
        signIn("lars@example.test", "lars-pass");

        MainActivity main = (MainActivity) Screens.follow(Screens.launch());
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.mingle.twine.models.eventbus.OpenWhoOnlineEvent());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Anna"));
        assertEquals(1, main.getBottomNavigation().getBadge(R.id.tab_action_home).getNumber());
    }

    @Test
    public void aSignedInStartShowsTheFourTabsAndTheMeTabOpens() throws Exception {
        signIn("maja@example.test", "maja-pass");

        Activity screen = Screens.follow(Screens.launch());

        assertTrue(screen instanceof MainActivity);
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Home", "Videos", "Messages", "Me")));

        Screens.tap(screen, "tab_action_me");

        MainActivity main = (MainActivity) screen;
        assertEquals(R.id.tab_action_me, main.getBottomNavigation().getSelectedItemId());
        boolean meShown = false;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            meShown |= fragment instanceof MeFragment && fragment.isVisible();
        }
        assertTrue(meShown);
    }
}
