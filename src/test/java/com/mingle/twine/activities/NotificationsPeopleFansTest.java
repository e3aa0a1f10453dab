package com.mingle.twine.activities;

import android.app.Activity;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.feedusers.MyFansActivity;
import com.mingle.twine.activities.feedusers.PeopleILikedActivity;
import com.mingle.twine.activities.notification.NotificationsActivity;
import com.mingle.twine.models.User;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import data.UserDataStore;
import data.UserManager;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.BackendServer;
import user.AppRepository;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 19: the notifications list, people I liked and my fans, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsPeopleFansTest {
    private static int emails;

    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.startShared();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @AfterClass
    public static void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void signIn(String email, String password) {
        UserManager.INSTANCE.saveUser(AppRepository.getInstance().login(email, password).blockingGet());
        UserDataStore.getInstance().setActive(RuntimeEnvironment.getApplication(), true);
        UserManager.INSTANCE.clearCurrentUser(); // a start: the app reads the stored user
    }

    private static User signUp(String name) {
        String email = "w3main" + (++emails) + System.nanoTime() + "@example.test";
        return AppRepository.getInstance().signUp(name, email, "secret1", "female", 1992).blockingGet();
    }

    @Test
    public void theNotificationsListShowsALikeTheServerHolds() throws Exception {
        User me = signUp("Nora");
        signUp("Olle");
        AppRepository.getInstance().sendLike(me.getId(), new HashMap<>()).blockingAwait();
        signIn(me.getEmail(), "secret1");

        Activity main = Screens.follow(Screens.launch());
        Screens.tap(main, "action_notifications");
        Activity screen = Screens.follow(main);

        assertTrue(screen instanceof NotificationsActivity);
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Olle liked you"));
    }

    @Test
    public void peopleILikedListsALikedSeedUser() throws Exception {
        int erik = AppRepository.getInstance().login("erik@example.test", "erik-pass").blockingGet().getId();
        User me = signUp("Petra");
        AppRepository.getInstance().sendLike(erik, new HashMap<>()).blockingAwait();
        signIn(me.getEmail(), "secret1");

        Activity main = Screens.follow(Screens.launch());
        Screens.tap(main, "tab_action_me");
        Screens.tap(main, "btnPeopleILiked");
        Activity screen = Screens.follow(main);

        assertTrue(screen instanceof PeopleILikedActivity);
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Erik"));
    }

    @Test
    public void aNewFansNoticeOpensMyFansWithTheCount() throws Exception {
        User me = signUp("Rut");
        signIn(me.getEmail(), "secret1");
        Activity main = Screens.follow(Screens.launch());

        app.feed.MeetTesting.likeAs(BackendServer.shared(), "erik", me.getId());
        TwineApplication.getInstance().getSyncManager().sync();
        Screens.settle(main);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.layoutContainer).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !MyFansActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity(); // past the main screen's own, e.g. the daily set
        }
        Activity screen = Screens.open(MyFansActivity.class, next);

        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Erik"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("1 fans"));
    }
}
