package com.mingle.twine.inbox;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.TwineApplication;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.OutputStream;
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
 * What the inbox tests share: signing in from the launcher, waiting for the server's answers, and
 * acting as the other user straight on the server replacement (signed requests, as the app sends).
 */
final class Inbox {
    private Inbox() {
    }

    /** The screens the last test opened: closed before the next, as a new start of the app has none open. */
    private static final List<Activity> opened = new ArrayList<>();

    static void signOut() {
        for (Activity screen : opened) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
            screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
        }
        opened.clear();
        Screens.forgetEarlierScreens();
        UserDataStore.getInstance().clear(TwineApplication.getInstance());
        UserManager.INSTANCE.clearCurrentUser();
    }

    /** From the launcher: the login screen, sign in, the main screen. Returns the main screen. */
    static Activity signIn(String email, String password) throws Exception {
        opened.add(Screens.launch());
        Activity login = Screens.follow(opened.get(0));
        opened.add(login);
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        Screens.tap(login, "btnLogin");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        opened.add(Screens.follow(login));
        return opened.get(2);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** One sync of the signed-in user's inbox, waited for. */
    static void sync() throws InterruptedException {
        TwineApplication.getInstance().getSyncManager().sync();
        Thread.sleep(300);
        waitFor(() -> true);
    }

    /** The chat screen with a user, opened as the profile's message button opens it. */
    static Activity openChat(Activity from, int userId, String name) throws Exception {
        com.mingle.twine.activities.inbox.InboxConversationActivity.start(from, userId, userId, name, "", "", false, true, "test");
        opened.add(Screens.follow(from));
        return opened.get(opened.size() - 1);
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
