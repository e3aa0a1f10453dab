package app.feed;

import android.app.Activity;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.models.FeedUser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.dialog.MatchNotificationDialog;
import app.dialog.OutOfCoinsDialog;
import data.UserManager;
import server.BackendServer;

import static app.feed.MeetTesting.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The meet tab shows seed users' cards; a right swipe is a like the
 * server records; the like button likes its card's user only, and a like back from the other
 * side shows the match popup; a hi with no coins opens the out-of-coins dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetCardsTest {
    private static BackendServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = startServer();
    }

    @After
    public void closeScreens() {
        signOut();
    }

    @Test
    public void theCardsShowSeedUsersAndASwipeRightLikes() throws Exception {
        Activity screen = startSignedIn("anna");
        waitFor(() -> !cardUsers(screen).isEmpty());
        List<FeedUser> users = cardUsers(screen);
        FeedUser top = users.get(0);
        assertNotNull(top.getName());

        cards(screen).doSwipe(true);

        waitFor(() -> likedOnServer().contains(top.getId()));
        assertFalse(cardUsers(screen).contains(top));
    }

    @Test
    public void aMutualLikeShowsTheMatchPopup() throws Exception {
        Activity screen = startSignedIn("maja");
        waitFor(() -> !cardUsers(screen).isEmpty());
        FeedUser top = cardUsers(screen).get(0);
        likeAs(server, top.getName().toLowerCase(), UserManager.INSTANCE.getCurrentUser().getId());

        Object next = cards(screen).getAllResolvers().get(1);
        FeedUser nextUser = cardUsers(screen).get(1);
        android.view.View card = topCard(screen);
        card.findViewById(R.id.imgLike).performClick();
        // the like is the top card's only: the next card stays on top, its user not liked
        waitFor(() -> likedOnServer().contains(top.getId()) && card.getParent() == null);
        assertSame(next, cards(screen).getAllResolvers().get(0));
        assertFalse(likedOnServer().contains(nextUser.getId()));
        // the match comes with the next sync (a poll in place of a push)
        TwineApplication.getInstance().getSyncManager().sync();

        waitFor(() -> shown(screen, MatchNotificationDialog.class) != null);
    }

    @Test
    public void aHiWithoutCoinsOpensTheOutOfCoinsDialog() throws Exception {
        // Erik has no coins
        Screens.holdTimers(); // the startup dialogs, queued first, would keep the out-of-coins dialog waiting
        Activity screen = startSignedIn("erik");
        waitFor(() -> !cardUsers(screen).isEmpty());
        FeedUser top = cardUsers(screen).get(0);

        topCard(screen).findViewById(R.id.imgSayHi).performClick();

        waitFor(() -> shown(screen, OutOfCoinsDialog.class) != null);
        assertFalse(likedOnServer().contains(top.getId()));
    }
}
