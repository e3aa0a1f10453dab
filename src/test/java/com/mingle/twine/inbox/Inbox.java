package com.mingle.twine.inbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mingle.SwedishCupid.R;
import com.mingle.inbox.SyncManager;
import com.mingle.twine.Screens;
import com.mingle.twine.TwineApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.ApiConfig;
import data.UserDataStore;
import data.UserManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the inbox tests share: signing in from the launcher, the screens opened as the system opens
 * them, waiting for what the screen shows, one sync of the inbox (in place of a push), and acting as
 * the other user straight on the server replacement (signed requests, as the app sends).
 */
public final class Inbox {
    private Inbox() {
    }

    /**
     * The screens the test opened, in order: the one a new screen covers is paused and stopped (and
     * destroyed once it has finished), as the system does; all are closed when the test ends.
     */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** A new start of the app: no screen of an earlier test listening, no notice queued, nobody signed in. */
    public static void signOut() {
        Screens.forgetEarlierScreens();
        UserDataStore.getInstance().clear(TwineApplication.getInstance());
        UserManager.INSTANCE.clearCurrentUser();
    }

    /** After a test: its screens closed (destroyed, off the window) and no sync of it still running. */
    public static void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).close();
        }
        opened.clear();
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null); // timers a test held (Screens.holdTimers)
        try {
            waitFor(() -> !syncing(TwineApplication.getInstance().getSyncManager()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** From the launcher: the login screen, sign in, the main screen. Returns the main screen. */
    public static Activity signIn(String email, String password) throws Exception {
        Activity login = follow(launch());
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        Screens.tap(login, "btnLogin");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login);
    }

    /** The activity the manifest's MAIN/LAUNCHER intent names, opened. */
    public static Activity launch() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo found = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        return open(main.setClassName(app, found.activityInfo.name));
    }

    /** The screen the given one started last, opened over it. */
    public static Activity follow(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** The screen of this class the given one started, opened over it (past the others it started, e.g. the daily set). */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 500 && (next == null || !screen.getName().equals(next.getComponent().getClassName())); i++) {
            next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("no " + screen.getSimpleName() + " started");
        }
        return screen.cast(open(next));
    }

    private static Activity open(Intent intent) {
        ActivityController<? extends Activity> below = opened.isEmpty() ? null : opened.get(opened.size() - 1);
        if (below != null && state(below).isAtLeast(Lifecycle.State.RESUMED)) {
            below.pause();
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
        opened.add(screen);
        if (below != null && state(below).isAtLeast(Lifecycle.State.STARTED)) {
            below.stop();
        }
        if (below != null && below.get().isFinishing() && !below.get().isDestroyed()) {
            below.destroy();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen.get();
    }

    private static Lifecycle.State state(ActivityController<? extends Activity> screen) {
        return ((LifecycleOwner) screen.get()).getLifecycle().getCurrentState();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Screens.waitFor(condition);
    }

    /**
     * One whole sync of the signed-in user's inbox, begun after any running one (the app's own, on a
     * screen's start) has ended, and waited for: what a push would bring now has reached the screens.
     */
    public static void sync() throws InterruptedException {
        SyncManager sync = TwineApplication.getInstance().getSyncManager();
        waitFor(() -> !syncing(sync));
        sync.sync();
        waitFor(() -> !syncing(sync));
    }

    /** Whether a sync runs (the manager keeps it to itself: it skips a sync asked for meanwhile). */
    private static boolean syncing(SyncManager sync) {
        try {
            Field syncing = SyncManager.class.getDeclaredField("syncing");
            syncing.setAccessible(true);
            synchronized (sync) {
                return syncing.getBoolean(sync);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The chat screen with a user, opened as the profile's message button opens it. */
    static Activity openChat(Activity from, int userId, String name) {
        com.mingle.twine.activities.inbox.InboxConversationActivity.start(from, userId, userId, name, "", "", false, true, "test");
        return follow(from);
    }

    /** The dialog on show whose texts hold this one (what a person sees), or null. */
    public static Dialog dialogShowing(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView(), new ArrayList<>()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    /** The row of the list on screen that shows this text, or null. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), new ArrayList<>()).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText() != null) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** Another user, signed in on the server replacement only. */
    static final class OtherUser {
        final String token;
        final int id;

        OtherUser(String email, String password) throws Exception {
            JsonObject body = new JsonObject();
            body.addProperty("email", email);
            body.addProperty("password", password);
            JsonObject me = call("POST", "/api/sessions", body.toString(), null).getAsJsonObject();
            token = me.get("auth_token").getAsString();
            id = me.get("id").getAsInt();
        }

        JsonObject conversationWith(int userId) throws Exception {
            return call("POST", "/api/conversations", "{\"user_id\":" + userId + "}", token).getAsJsonObject();
        }

        JsonArray messages(int conversationId) throws Exception {
            return call("GET", "/api/conversations/" + conversationId + "/messages", null, token).getAsJsonArray();
        }

        void send(int conversationId, String text) throws Exception {
            JsonObject body = new JsonObject();
            body.addProperty("text", text);
            call("POST", "/api/conversations/" + conversationId + "/messages", body.toString(), token);
        }

        void report(int userId) throws Exception {
            call("POST", "/api/users/" + userId + "/reports", "{\"category\":\"scam\"}", token);
        }

        void sayHi(int userId) throws Exception {
            call("POST", "/api/charms", "{\"receiver_id\":" + userId + ",\"charm_option\":\"free\"}", token);
        }

        private static JsonElement call(String method, String path, String body, String token) throws Exception {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            StringBuilder sig = new StringBuilder();
            for (byte b : sha.digest(((body == null ? "null" : body) + (token == null ? "" : token) + method + path)
                    .getBytes(StandardCharsets.UTF_8))) {
                sig.append(String.format("%02x", b));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(ApiConfig.BASE_URL + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("X-Signature", sig.toString());
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) c.setRequestProperty("Authorization", "Token " + token);
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (c.getResponseCode() >= 400) throw new AssertionError(method + " " + path + ": " + c.getResponseCode());
            String text = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        }
    }
}
