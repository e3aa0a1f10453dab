/*
 * Drives the profile screen under Robolectric against the shared backend server, checking each
 * result where the server or the next started activity shows it. Most tests go through
 * openTopProfile: it signs in as a seed user, waits for the first user card, taps that card's
 * photo and returns the profile activity, handing the card's FeedUser back through the one-element
 * array the caller passes in. Later checks compare the screen and the server against that
 * FeedUser. The server starts once per class, and every test ends signed out, so no test carries a
 * user into the next.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.activities.feedusers.BlockedUsersActivity;
import com.mingle.twine.activities.feedusers.FeedProfileActivity;
import com.mingle.twine.activities.feedusers.FeedProfileMediasActivity;
import com.mingle.twine.activities.inbox.InboxConversationActivity;
import com.mingle.twine.activities.mymedia.MediaViewerActivity;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.net.RetrofitHelper;
import com.mingle.twine.views.adapters.viewholder.meetcard.MeetCardFeedUser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.ErrorDialog;
import server.BackendServer;
import user.AppRepository;

import static app.feed.MeetTesting.tapInDialog;
import static app.feed.MeetTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A card opens its user's profile (name and age, media, tags,
 * answers), whose heart likes and message opens the chat;
 * its photo opens the media pager, which pages through the user's photos and video, and the full-size viewer; a report with a reason reaches the
 * server; a block from the profile is undone from the blocked-users list, and the server agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Set once in start(); kept so the report test can ask the server which reports it holds about
     * a user.
     */
    private static BackendServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = MeetTesting.startServer();
    }

    @After
    public void closeScreens() {
        MeetTesting.signOut();
    }

    /** Signs in as the seed user, opens the launcher and taps the top card's photo: its profile. */
    private static Activity openTopProfile(String seedName, FeedUser[] shown) throws Exception {
        Screens.holdTimers(); // the startup dialogs stay held: the latest dialog is the profile's own
        Activity main = MeetTesting.startSignedIn(seedName);
        SwipePlaceHolderView cards = main.findViewById(R.id.swipeView);
        // Resolvers that are not user cards are skipped, so shown[0] is the first user card in the
        // stack's top-first order.
        waitFor(() -> cards.getAllResolvers().stream().anyMatch(MeetCardFeedUser.class::isInstance));
        shown[0] = cards.getAllResolvers().stream().filter(MeetCardFeedUser.class::isInstance)
                .map(card -> ((MeetCardFeedUser) card).getFeedUser()).findFirst().get();
        // The last child is the top card, and a click on its video_thumbnail is what starts
        // FeedProfileActivity; Screens.follow then picks up that started activity.
        cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.video_thumbnail).performClick();
        Activity profile = Screens.follow(main);
        assertTrue(profile instanceof FeedProfileActivity);
        // The name appears only once the profile's user has loaded, so callers can read its lists
        // and texts without racing the request.
        waitFor(() -> Screens.texts(profile).toString().contains(shown[0].getName()));
        return profile;
    }

    @Test
    public void aCardOpensTheProfileWhoseHeartLikesAndMessageOpensTheChat() throws Exception {
        FeedUser[] user = new FeedUser[1];
        // Anna's first card is Erik's, who has an answer
        Activity profile = openTopProfile("anna", user);
        RecyclerView answers = profile.findViewById(R.id.rv_question_answers);
        RecyclerView medias = profile.findViewById(R.id.rv_medias);
        // Waiting for one answer row and one media row per user media means both lists are filled
        // from the loaded user before the texts are read.
        waitFor(() -> answers.getChildCount() == 1 && medias.getChildCount() == user[0].getUserMedias().size());

        String texts = Screens.texts(profile).toString();
        // The header joins name and age with ", ", so the whole string is matched rather than each
        // part.
        assertTrue(texts, texts.contains(user[0].getName() + ", " + user[0].getAge()));
        assertTrue(texts, texts.contains(user[0].getTags().get(0).getName()));
        assertTrue(texts, texts.contains(user[0].getQuestionsAndAnswers().get(0).getAnswer()));

        Screens.tap(profile, "btn_heart");
        waitFor(() -> MeetTesting.likedOnServer().contains(user[0].getId()));
        Screens.tap(profile, "btn_msg");
        assertTrue(Screens.follow(profile) instanceof InboxConversationActivity);
    }

    @Test
    public void theProfilesPhotoOpensTheMediaPagerAndTheViewer() throws Exception {
        FeedUser[] user = new FeedUser[1];
        // Anna's first card is Erik's, who has photos and a video
        Activity profile = openTopProfile("anna", user);
        RecyclerView medias = profile.findViewById(R.id.rv_medias);
        waitFor(() -> medias.getChildCount() > 0);

        medias.getChildAt(0).performClick();
        Activity pager = Screens.follow(profile);
        assertTrue(pager instanceof FeedProfileMediasActivity);
        waitFor(() -> pager.findViewById(R.id.imgDraweeView) != null);
        // Pages are counted from the card's own media list; the index reads current over total
        // from 1, so with three medias it shows "1/3", and after setCurrentItem(1) "2/3".
        int pages = user[0].getUserMedias().size();
        assertTrue(pages > 1);
        TextView index = pager.findViewById(R.id.tvMediaIndex);
        assertEquals("1/" + pages, index.getText().toString());

        pager.findViewById(R.id.imgDraweeView).performClick();
        // Starting the viewer leaves the pager activity in place, so its ViewPager2 can still be
        // paged afterwards.
        assertTrue(Screens.follow(pager) instanceof MediaViewerActivity);
        ((ViewPager2) pager.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> ("2/" + pages).contentEquals(index.getText()));
    }

    @Test
    public void aReportWithAReasonReachesTheServerAndClosesTheProfile() throws Exception {
        FeedUser[] user = new FeedUser[1];
        Activity profile = openTopProfile("oskar", user);

        Screens.tap(profile, "iv_more_action");
        // Each tapInDialog acts on the latest dialog, so these three taps walk the menu, then the
        // reason list, then the sub-reason.
        tapInDialog("Report");
        tapInDialog("Fake profile");
        tapInDialog("Scammer");

        waitFor(() -> !server.reportsAbout(user[0].getId()).isEmpty());
        // The "Scammer" choice reaches the server as the category "scam".
        assertEquals("scam", server.reportsAbout(user[0].getId()).get(0).get("category").getAsString());
        waitFor(profile::isFinishing);
    }

    @Test
    public void aBlockedUserIsUnblockedFromTheList() throws Exception {
        FeedUser[] user = new FeedUser[1];
        Activity profile = openTopProfile("anna", user);
        Screens.tap(profile, "iv_more_action");
        tapInDialog("Block");
        tapInDialog(profile.getString(R.string.tw_ok));
        // blockedByAnna asks the server, so this waits until the block is stored there, not just
        // shown in the app.
        waitFor(() -> blockedByAnna().contains(user[0].getId()));

        Activity list = Screens.open(BlockedUsersActivity.class, new Intent(profile, BlockedUsersActivity.class));
        RecyclerView rows = list.findViewById(R.id.rvBlockedUsers);
        // Exactly one row is expected: the user blocked just above.
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.unblockButton).performClick();
        tapInDialog(list.getString(R.string.tw_ok));

        waitFor(() -> !blockedByAnna().contains(user[0].getId()));
        // Both the server's list and the screen's list must drop the user.
        waitFor(() -> rows.getChildCount() == 0);
    }

    @Test
    public void aProfileThatFailsToLoadShowsTheErrorDialog() throws Exception {
        // signed out, the server refuses the profile's request
        MeetTesting.signOut();
        // With no token the profile request goes out unauthenticated, which the server refuses.
        RetrofitHelper.setAuthToken(null);
        Activity profile = Screens.open(FeedProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedProfileActivity.class).putExtra("user_id", 2));
        waitFor(() -> MeetTesting.shown(profile, ErrorDialog.class) != null);
        // The error dialog's back button is what finishes the profile.
        tapInDialog(profile.getString(R.string.tw_back));
        waitFor(profile::isFinishing);
    }

    private static java.util.List<Integer> blockedByAnna() {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        // A fresh login through the app's repository returns Anna's user with the blocked ids the
        // server holds.
        for (int id : MeetTesting.await(AppRepository.getInstance().login("anna@example.test", "anna-pass")).getBlockedUserIds()) {
            ids.add(id);
        }
        return ids;
    }
}
