package app.feed;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.activities.inbox.InboxConversationActivity;
import com.mingle.twine.models.FeedVideo;
import com.mingle.twine.models.User;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.fragments.VideoFeedFragment;
import data.UserDataStore;
import data.UserManager;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.BackendServer;
import user.AppRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 13 (job 10): the videos tab pages through the seed users' videos from the server, each
 * page handing its video to the player (no native-ad page with the ad stand-in); a like and a hi
 * from a video reach the server; its message button opens the conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {

    @BeforeClass
    public static void start() throws Exception {
        BackendServer.startShared();
        // the server's answers come at once, on the test's (main) thread
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void signOut() {
        UserDataStore.getInstance().clear(RuntimeEnvironment.getApplication());
        UserManager.INSTANCE.clearCurrentUser();
    }

    @AfterClass
    public static void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theVideosTabPagesThroughTheServersVideosAndLikeAndHiReachTheServer() throws Exception {
        User me = AppRepository.getInstance().login("maja@example.test", "maja-pass").blockingGet();
        UserManager.INSTANCE.saveUser(me);
        UserManager.INSTANCE.setCurrentUser(me);
        UserDataStore.getInstance().setActive(RuntimeEnvironment.getApplication(), true);
        Activity main = Screens.follow(Screens.launch());
        Screens.tap(main, "tab_action_videos");
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);

        // each page is a player fragment given that page's video, served by the server
        VideoFeedFragment feed = (VideoFeedFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments()
                .stream().filter(VideoFeedFragment.class::isInstance).findFirst().get();
        Set<Integer> users = new HashSet<>();
        for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
            pager.setCurrentItem(i, false);
            int page = i;
            waitFor(() -> feed.getChildFragmentManager().findFragmentByTag("f" + page) != null);
            Fragment player = feed.getChildFragmentManager().findFragmentByTag("f" + page);
            assertTrue(player instanceof FeedMediaVideoFragment);
            FeedVideo video = player.requireArguments().getParcelable("video");
            assertEquals(BackendServer.shared().baseUrl() + "/videos/" + video.getUser().getId() + ".mp4", video.getFullUrl());
            users.add(video.getUser().getId());
        }
        assertTrue("more than the first page: " + users, users.size() > 5);

        pager.setCurrentItem(0, false);
        int liked = video(pager, feed, 0);
        Screens.tap(main, "fabLike");
        waitFor(() -> likedOnServer().contains(liked));

        pager.setCurrentItem(1, false);
        int greeted = video(pager, feed, 1);
        Screens.tap(main, "fabHi");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> AppRepository.getInstance().loadFeedUsers(Collections.singletonList("" + greeted), false)
                .blockingGet().get(0).isInteractionSaved());

        Screens.tap(main, "fabMessage");
        assertTrue(Screens.follow(main) instanceof InboxConversationActivity);
    }

    private static int video(ViewPager2 pager, VideoFeedFragment feed, int page) throws InterruptedException {
        waitFor(() -> pager.getCurrentItem() == page);
        FeedVideo video = feed.getChildFragmentManager().findFragmentByTag("f" + page).requireArguments().getParcelable("video");
        return video.getUser().getId();
    }

    private static Set<Integer> likedOnServer() {
        Set<Integer> ids = new HashSet<>();
        AppRepository.getInstance().getPeopleILiked(UserManager.INSTANCE.getCurrentUser().getId(), "1").blockingGet()
                .getFeeds().forEach(u -> ids.add(u.getId()));
        return ids;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
