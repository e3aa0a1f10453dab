package app.feed;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.models.FeedVideo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adapters.FeedVideoPagerAdapter;
import app.nativead.NativeAdFragment;
import server.BackendServer;

import static app.feed.MeetTesting.*;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Issue 13 (job 10): the videos tab pages through the seed users' videos from the server; a
 * like from a video reaches the server; with the ad stand-in no native-ad page appears.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {
    private static BackendServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = startServer();
    }

    @Test
    public void theVideosTabShowsTheServersVideosAndLikesReachTheServer() throws Exception {
        Activity screen = startSignedIn("maja");
        Screens.tap(screen, "tab_action_videos");
        ViewPager2 pager = screen.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);

        FeedVideoPagerAdapter adapter = (FeedVideoPagerAdapter) pager.getAdapter();
        FeedVideo first = adapter.getItem(0).getContent();
        assertTrue(first.getFullUrl(), first.getFullUrl().startsWith(server.baseUrl() + "/videos/"));
        assertNull(shown(screen, NativeAdFragment.class));

        Screens.tap(screen, "fabLike");

        waitFor(() -> likedOnServer().contains(first.getUser().getId()));
    }
}
