package app.feed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.SignedIn;
import com.mingle.twine.activities.inbox.InboxConversationActivity;
import com.mingle.twine.activities.mymedia.CameraActivity;
import com.mingle.twine.models.FeedVideo;
import com.mingle.twine.models.User;
import com.mingle.twine.net.RetrofitHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.fragments.VideoFeedFragment;
import data.UserDataStore;
import data.UserManager;
import server.BackendServer;
import user.AppRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The videos tab pages through the seed users' videos from the server, each
 * page handing its video to the player (no native-ad page with the ad stand-in); a like and a hi
 * from a video reach the server; its message button opens the conversation. Its upload
 * button records a video on the camera screen, which becomes the user's video on the server.
 * A user is in the feed only once she has a video.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {

    /** The screens a test opened: closed after it, as a new start of the app has none open. */
    private final List<Activity> opened = new ArrayList<>();

    @After
    public void signOut() {
        for (Activity screen : opened) {
            if (screen.isDestroyed()) continue; // the launcher, gone once it opened the main screen
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
            screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
        }
        Screens.forgetEarlierScreens();
        UserDataStore.getInstance().clear(RuntimeEnvironment.getApplication());
        UserManager.INSTANCE.clearCurrentUser();
    }

    /** Maja signed in, the app started from the launcher: its main screen. */
    private Activity mainScreenOfMaja() throws Exception {
        SignedIn.as("maja@example.test", "maja-pass");
        UserDataStore.getInstance().setActive(RuntimeEnvironment.getApplication(), true);
        opened.add(Screens.launch());
        opened.add(Screens.follow(opened.get(0)));
        return opened.get(1);
    }

    @Test
    public void theVideosTabPagesThroughTheServersVideosAndLikeAndHiReachTheServer() throws Exception {
        Activity main = mainScreenOfMaja();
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
        waitFor(() -> SignedIn.await(AppRepository.getInstance().loadFeedUsers(Collections.singletonList("" + greeted), false))
                .get(0).isInteractionSaved());

        Screens.tap(main, "fabMessage");
        opened.add(Screens.follow(main));
        assertTrue(opened.get(opened.size() - 1) instanceof InboxConversationActivity);
    }

    @Test
    public void aVideoRecordedFromTheUploadButtonBecomesTheUsersVideoInTheFeed() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Activity main = mainScreenOfMaja();
        int maja = UserManager.INSTANCE.getCurrentUser().getId();
        // Maja has no video yet: none is served at her address, her profile lists none, nor does another user's feed
        String url = BackendServer.shared().baseUrl() + "/videos/" + maja + ".mp4";
        assertNull(get(url));
        assertTrue(SignedIn.await(AppRepository.getInstance().loadFeedUsers(Collections.singletonList("" + maja), false))
                .get(0).getVideos().isEmpty());
        assertFalse(videoFeedOfAnna().contains(url));
        Screens.tap(main, "tab_action_videos");
        waitFor(() -> main.findViewById(R.id.fabUpload).isShown());

        Screens.tap(main, "fabUpload");
        Intent cameraIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), cameraIntent.getComponent().getClassName());
        Activity camera = Screens.open(CameraActivity.class, cameraIntent);
        opened.add(camera);
        camera.findViewById(R.id.btnRecord).performClick();
        // Robolectric's recorder writes no frames: the test writes them, as the device's encoder would.
        File[] recording = camera.getCacheDir().listFiles((dir, name) -> name.startsWith("video_"));
        assertEquals(1, recording.length);
        byte[] frames = "frames of Maja's video".getBytes(StandardCharsets.UTF_8);
        Files.write(recording[0].toPath(), frames);
        camera.findViewById(R.id.btnRecord).performClick();
        assertTrue(camera.isFinishing());
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(recording[0].getAbsolutePath(), result.getStringExtra("video_path"));
        shadowOf(main).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), result);

        waitFor(() -> Arrays.equals(frames, get(url)));
        User onServer = SignedIn.onServer("maja@example.test", "maja-pass");
        assertEquals(recording[0].getName(), onServer.getVideos().get(0).getName());
        assertEquals(url, onServer.getVideos().get(0).getFullUrl());

        // the video feed another user is served holds Maja's video at that address
        Set<String> feed = videoFeedOfAnna();
        assertTrue("Maja's video in the feed: " + feed, feed.contains(url));
    }

    /** The videos of every page of the video feed Anna is served; the app's own user's token again after. */
    private static Set<String> videoFeedOfAnna() throws InterruptedException {
        SignedIn.onServer("anna@example.test", "anna-pass");
        Set<String> feed = new HashSet<>();
        List<FeedVideo> videos;
        for (int page = 1; !(videos = SignedIn.await(AppRepository.getInstance().getFeedVideos(page))).isEmpty(); page++) {
            videos.forEach(v -> feed.add(v.getFullUrl()));
        }
        RetrofitHelper.setAuthToken(UserManager.INSTANCE.getCurrentUser().getAuthToken());
        return feed;
    }

    /** The file at that address, or null when none is there (404). */
    private static byte[] get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (java.io.FileNotFoundException e) {
            return null;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static int video(ViewPager2 pager, VideoFeedFragment feed, int page) throws Exception {
        waitFor(() -> pager.getCurrentItem() == page);
        FeedVideo video = feed.getChildFragmentManager().findFragmentByTag("f" + page).requireArguments().getParcelable("video");
        return video.getUser().getId();
    }

    private static Set<Integer> likedOnServer() throws InterruptedException {
        Set<Integer> ids = new HashSet<>();
        SignedIn.await(AppRepository.getInstance().getPeopleILiked(UserManager.INSTANCE.getCurrentUser().getId(), "1"))
                .getFeeds().forEach(u -> ids.add(u.getId()));
        return ids;
    }

    /** A check that may wait on the server. */
    private interface Check {
        boolean holds() throws Exception;
    }

    private static void waitFor(Check condition) throws Exception {
        for (int i = 0; i < 300 && !condition.holds(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.holds()) throw new AssertionError("timed out");
    }
}
