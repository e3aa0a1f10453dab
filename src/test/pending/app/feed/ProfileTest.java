package app.feed;

import android.app.Activity;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.activities.feedusers.FeedProfileActivity;
import com.mingle.twine.models.FeedUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;

import com.mingle.twine.activities.feedusers.BlockedUsersActivity;
import com.mingle.twine.activities.feedusers.FeedProfileMediasActivity;
import com.mingle.twine.activities.mymedia.MediaViewerActivity;

import server.BackendServer;

import static app.feed.MeetTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Issue 12 (jobs 11, 41): a card opens its user's profile with the name; a report from the
 * profile's options, with a reason, reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static BackendServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = startServer();
    }

    private static Activity openTopProfile(String seedName, FeedUser[] shown) throws Exception {
        Activity screen = startSignedIn(seedName);
        waitFor(() -> !cardUsers(screen).isEmpty());
        shown[0] = cardUsers(screen).get(0);
        topCard(screen).findViewById(R.id.video_thumbnail).performClick();
        Activity profile = Screens.follow(screen);
        idle();
        return profile;
    }

    @Test
    public void aCardOpensTheProfileWithTheName() throws Exception {
        FeedUser[] user = new FeedUser[1];
        Activity profile = openTopProfile("sofia", user);

        assertTrue(profile instanceof FeedProfileActivity);
        waitFor(() -> Screens.texts(profile).toString().contains(user[0].getName()));
    }

    @Test
    public void aReportFromTheProfileReachesTheServer() throws Exception {
        FeedUser[] user = new FeedUser[1];
        Activity profile = openTopProfile("oskar", user);
        waitFor(() -> Screens.texts(profile).toString().contains(user[0].getName()));

        Screens.tap(profile, "btnMore");
        tapInDialog("Report");
        tapInDialog("Fake profile");
        tapInDialog("Scammer");

        waitFor(() -> !server.reportsAbout(user[0].getId()).isEmpty());
        assertEquals("scam", server.reportsAbout(user[0].getId()).get(0).get("category").getAsString());
    }

    @Test
    public void theProfilesPhotoOpensTheMediaPagerAndTheViewer() throws Exception {
        FeedUser[] user = new FeedUser[1];
        Activity profile = openTopProfile("lars", user);
        RecyclerView medias = profile.findViewById(R.id.rvMedias);
        waitFor(() -> medias.getAdapter() != null && medias.getChildCount() > 0);

        medias.getChildAt(0).performClick();
        Activity pager = Screens.follow(profile);
        assertTrue(pager instanceof FeedProfileMediasActivity);
        waitFor(() -> pager.findViewById(R.id.imgDraweeView) != null);

        pager.findViewById(R.id.imgDraweeView).performClick();
        assertTrue(Screens.follow(pager) instanceof MediaViewerActivity);
    }

    @Test
    public void aBlockedUserIsUnblockedFromTheList() throws Exception {
        FeedUser[] user = new FeedUser[1];
        Activity profile = openTopProfile("anna", user);
        waitFor(() -> Screens.texts(profile).toString().contains(user[0].getName()));
        // block from the profile's options, confirming
        Screens.tap(profile, "btnMore");
        tapInDialog("Block");
        tapInDialog(profile.getString(R.string.tw_ok));
        waitFor(() -> blocked("anna").contains(user[0].getId()));

        Activity list = Screens.open(BlockedUsersActivity.class,
                new android.content.Intent(profile, BlockedUsersActivity.class));
        RecyclerView rows = list.findViewById(R.id.rvBlockedUsers);
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.unblockButton).performClick();
        tapInDialog(list.getString(R.string.tw_ok));

        waitFor(() -> !blocked("anna").contains(user[0].getId()));
        waitFor(() -> rows.getChildCount() == 0);
    }

    private static java.util.List<Integer> blocked(String seedName) {
        try {
            return blockedOnServer(server, seedName);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
