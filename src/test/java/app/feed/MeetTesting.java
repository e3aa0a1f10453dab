package app.feed;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.SignedIn;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.User;
import com.mingle.twine.views.adapters.viewholder.meetcard.MeetCardFeedUser;

import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.support.CacheFileHelper;
import app.support.FragmentQueue;
import data.UserDataStore;
import data.UserManager;
import server.BackendServer;
import user.AppRepository;

import static org.robolectric.Shadows.shadowOf;

/** What the meet, profile and video tests share: a signed-in start, the card stack, the server as another user. */
public final class MeetTesting {
    private MeetTesting() {
    }

    public static BackendServer startServer() throws Exception {
        BackendServer.startShared();
        return BackendServer.shared();
    }

    /** After each test: its screens closed, the device signed out. */
    public static void signOut() {
        Screens.closeScreens();
        CacheFileHelper.clearCache(false, true);
    }

    /**
     * Signs in as the seed user (name in lower case: name@example.test / name-pass) and opens the launcher:
     * the main screen, over which the day's set is started.
     */
    public static Activity startSignedIn(String seedName) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the device starts signed out: no earlier test's user, cards or dialogs
        CacheFileHelper.clearCache(false, true);
        FragmentQueue.getInstance().clear();
        User user = SignedIn.onServer(seedName + "@example.test", seedName + "-pass");
        UserManager.INSTANCE.setCurrentUser(user);
        UserManager.INSTANCE.saveUser(user);
        UserDataStore.getInstance().setActive(context, true);
        Activity screen = Screens.follow(Screens.launch());
        // the meet tab opens the day's set (once a day): it is started before the screens a test opens
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return screen;
    }

    public static SwipePlaceHolderView cards(Activity screen) {
        return screen.findViewById(R.id.swipeView);
    }

    /** The seed users on the cards, top card first. */
    public static List<FeedUser> cardUsers(Activity screen) {
        List<FeedUser> users = new ArrayList<>();
        for (Object resolver : cards(screen).getAllResolvers()) {
            if (resolver instanceof MeetCardFeedUser) {
                users.add(((MeetCardFeedUser) resolver).getFeedUser());
            }
        }
        return users;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Screens.waitFor(condition);
    }

    /** The shown fragment of this class in the activity (dialogs included), or null. */
    public static <T extends Fragment> T shown(Activity activity, Class<T> cls) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.isAdded()) return cls.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The server's answer to the app's call (SignedIn.await), for a condition the test waits for. */
    public static <T> T await(io.reactivex.Single<T> call) {
        try {
            return SignedIn.await(call);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The ids of the users the signed-in user has liked, as the server lists them. */
    public static List<Integer> likedOnServer() {
        List<Integer> ids = new ArrayList<>();
        int me = UserManager.INSTANCE.getCurrentUser().getId();
        for (FeedUser u : await(AppRepository.getInstance().getPeopleILiked(me, "1")).getFeeds()) {
            ids.add(u.getId());
        }
        return ids;
    }

    /** Another seed user likes someone, through the server's API as the app would send it. */
    public static void likeAs(BackendServer server, String seedName, int receiverId) throws Exception {
        String body = "{\"email\":\"" + seedName + "@example.test\",\"password\":\"" + seedName + "-pass\"}";
        String signedIn = call(server, "POST", "/api/sessions", null, body);
        String token = com.google.gson.JsonParser.parseString(signedIn).getAsJsonObject().get("auth_token").getAsString();
        call(server, "POST", "/api/likes", token, "{\"receiver_id\":" + receiverId + "}");
    }

    /** The ids the seed user has blocked, as the server holds them. */
    public static List<Integer> blockedOnServer(BackendServer server, String seedName) throws Exception {
        String body = "{\"email\":\"" + seedName + "@example.test\",\"password\":\"" + seedName + "-pass\"}";
        com.google.gson.JsonObject me = com.google.gson.JsonParser.parseString(call(server, "POST", "/api/sessions", null, body)).getAsJsonObject();
        List<Integer> ids = new ArrayList<>();
        if (me.has("blocked_user_ids") && me.get("blocked_user_ids").isJsonArray()) {
            for (com.google.gson.JsonElement id : me.getAsJsonArray("blocked_user_ids")) ids.add(id.getAsInt());
        }
        return ids;
    }

    private static String call(BackendServer server, String method, String path, String token, String body) throws Exception {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        StringBuilder signature = new StringBuilder();
        for (byte b : sha.digest(((body == null ? "null" : body) + (token == null ? "" : token) + method + path)
                .getBytes(StandardCharsets.UTF_8))) {
            signature.append(String.format("%02x", b));
        }
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("X-Signature", signature.toString())
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) request.header("Authorization", "Token " + token);
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /** The top card's view (the stack draws its top card last). */
    public static android.view.View topCard(Activity screen) {
        SwipePlaceHolderView stack = cards(screen);
        return stack.getChildAt(stack.getChildCount() - 1);
    }

    /** Taps the view showing this text in the dialog on top. */
    public static void tapInDialog(String text) {
        idle();
        tapInDialog(org.robolectric.shadows.ShadowDialog.getLatestDialog(), text);
    }

    /** Taps the view showing this text in the given dialog, whichever dialog came after it. */
    public static void tapInDialog(android.app.Dialog dialog, String text) {
        android.view.View view = withText(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        view.performClick();
        idle();
    }

    private static android.view.View withText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
