package com.mingle.twine.activities;

import android.app.Activity;
import android.view.View;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.SignedIn;
import com.mingle.twine.activities.feedusers.MyFansActivity;
import com.mingle.twine.activities.feedusers.PeopleILikedActivity;
import com.mingle.twine.activities.notification.NotificationsActivity;
import com.mingle.twine.inbox.Inbox;
import com.mingle.twine.models.User;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import server.BackendServer;
import user.AppRepository;

/**
 * The notifications list, people I liked and my fans, against the server replacement, on
 * the app's own schedulers, each from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsPeopleFansTest {
    /**
     * Counts accounts made in this class. Together with System.nanoTime() in signUp, it keeps each
     * generated email distinct on a server that lives across tests.
     */
    private static int emails;

    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.startShared();
    }

    @Before
    public void signedOut() {
        Inbox.signOut();
    }

    @After
    public void closeScreens() {
        Inbox.closeScreens();
    }

    /** A new account on the server (its password "secret1"); the app's later calls go as this user until the next sign-in. */
    private static User signUp(String name) throws InterruptedException {
        // The counter is incremented before use, so the first account is w3main1 followed by the
        // nanoTime digits, @example.test.
        String email = "w3main" + (++emails) + System.nanoTime() + "@example.test";
        return SignedIn.await(AppRepository.getInstance().signUp(name, email, "secret1", "female", 1992));
    }

    /**
     * The like goes as whichever user signed in or signed up last. toSingleDefault gives await a
     * non-null value to wait for.
     */
    private static void like(int userId) throws InterruptedException {
        SignedIn.await(AppRepository.getInstance().sendLike(userId, new HashMap<>()).toSingleDefault(true));
    }

    @Test
    public void theNotificationsListShowsALikeTheServerHolds() throws Exception {
        // Nora is created first and Olle last, so the like that follows comes from Olle, which is
        // why the list is expected to read "Olle liked you".
        User me = signUp("Nora");
        signUp("Olle");
        like(me.getId());
        Activity main = Inbox.signIn(me.getEmail(), "secret1");

        Screens.tap(main, "action_notifications");
        Activity screen = Inbox.follow(main, NotificationsActivity.class);

        Inbox.waitFor(() -> Screens.texts(screen).contains("Olle liked you"));
    }

    @Test
    public void peopleILikedListsTheLikedUsers() throws Exception {
        // Erik and Maja are seeded accounts looked up only for their ids. Petra signs up after
        // them, so both likes go from Petra.
        int erik = SignedIn.onServer("erik@example.test", "erik-pass").getId();
        int maja = SignedIn.onServer("maja@example.test", "maja-pass").getId();
        User me = signUp("Petra");
        like(erik);
        like(maja);

        Activity screen = peopleILiked(me);

        Inbox.waitFor(() -> Screens.texts(screen).contains("Erik") && Screens.texts(screen).contains("Maja"));
    }

    @Test
    public void someoneWhoLikedNobodySeesTheEmptyState() throws Exception {
        // A fresh account has sent no likes, so the list should fall back to its empty layout and
        // text.
        User me = signUp("Quinn");

        Activity screen = peopleILiked(me);

        Inbox.waitFor(() -> screen.findViewById(R.id.layoutEmpty).isShown()
                && Screens.texts(screen).contains(screen.getString(R.string.feed_list_empty)));
    }

    /** From the launcher: signed in, the Me tab, People I liked. */
    private static Activity peopleILiked(User me) throws Exception {
        Activity main = Inbox.signIn(me.getEmail(), "secret1");
        // The Me tab's content appears later, so the button is waited for until it exists and is
        // shown before it is clicked.
        main.findViewById(R.id.tab_action_me).performClick();
        Inbox.waitFor(() -> main.findViewById(R.id.btnPeopleILiked) != null && main.findViewById(R.id.btnPeopleILiked).isShown());
        main.findViewById(R.id.btnPeopleILiked).performClick();
        return Inbox.follow(main, PeopleILikedActivity.class);
    }

    @Test
    public void aNewFansNoticeOpensMyFansWithTheCount() throws Exception {
        User me = signUp("Rut");
        Screens.holdTimers(); // the startup dialogs, queued first, would keep the notice waiting
        Activity main = Inbox.signIn(me.getEmail(), "secret1");
        Inbox.sync();   // what the server holds at sign-in

        // The like is placed on the server directly as Erik, outside the app, so the app learns of
        // it only through the sync below.
        app.feed.MeetTesting.likeAs(BackendServer.shared(), "erik", me.getId());
        Inbox.sync();   // in place of the push
        // Built from the same string resource the app uses, with Erik's name filled in, so the
        // match follows the resource's wording.
        String notice = main.getString(R.string.inbox_new_fan, "Erik");
        Inbox.waitFor(() -> Inbox.dialogShowing(notice) != null);
        View container = Inbox.dialogShowing(notice).findViewById(R.id.layoutContainer);
        container.performClick();
        Activity screen = Inbox.follow(main, MyFansActivity.class);

        // "1 fans" reflects the single like from Erik placed above.
        Inbox.waitFor(() -> Screens.texts(screen).contains("Erik") && Screens.texts(screen).contains("1 fans"));
    }
}
