package com.mingle.twine.net;

import com.mingle.twine.models.User;
import com.mingle.twine.models.eventbus.BannedEvent;

import java.io.IOException;

import app.config.ApiConfig;
import app.request.SaltHasher;
import data.UserManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

import org.greenrobot.eventbus.EventBus;

/**
 * The HTTP client setup every server call shares, and the message of a failed call.
 * <p>
 * Each request to the server (ApiConfig.BASE_URL) carries the signed-in user's auth token
 * ("Authorization: Token ...") and a signature ("X-Signature"), SaltHasher's hash of the body, the
 * token as salt, the method and the path with its query, so the server can tell the request was
 * made with that token and not changed.
 */
public class RetrofitHelper {
    private static volatile String authToken;
    /** Set once this run has signed in or out: from then on authToken is the token, even null. */
    private static volatile boolean authTokenSet;

    private final ErrorParser errorParser = new ErrorParser();

    /** Signs each request; an answer that the account is banned tells the screens (BannedEvent). */
    public static OkHttpClient.Builder configureClient(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> {
            Response response = chain.proceed(sign(chain.request()));
            if (response.code() == 403 && response.peekBody(1024).string().contains("\"user_banned\"")) {
                User user = UserManager.INSTANCE.getCurrentUser();
                if (user != null) {
                    // the app sends no more of what the server refuses a banned account (e.g. the inbox
                    // sync), and a new start opens the banned screen
                    user.setUserStatus(User.USER_BANNED_STATUS);
                    UserManager.INSTANCE.saveUser(user);
                }
                EventBus.getDefault().post(new BannedEvent());
            }
            return response;
        });
    }

    /** The token of the user who just signed in (null after signing out). */
    public static void setAuthToken(String token) {
        authToken = token;
        authTokenSet = true;
    }

    public String getErrorMessage(Throwable throwable) {
        return errorParser.parseError(throwable).getMessage();
    }

    private static Request sign(Request request) throws IOException {
        if (!request.url().toString().startsWith(ApiConfig.BASE_URL)) {
            // another host (e.g. a media file elsewhere) gets neither the token nor a signature
            return request;
        }
        String token = currentAuthToken();
        String body = null;
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        String pathAndQuery = request.url().encodedPath()
                + (request.url().encodedQuery() != null ? "?" + request.url().encodedQuery() : "");
        Request.Builder signed = request.newBuilder()
                .header("X-Signature", SaltHasher.Companion.hashRequest(token == null ? "" : token,
                        request.method(), body, pathAndQuery));
        if (token != null) {
            signed.header("Authorization", "Token " + token);
        }
        return signed.build();
    }

    /** The token from this run's sign-in or sign-out, else the stored current user's (after a restart). */
    private static String currentAuthToken() {
        if (authTokenSet) {
            return authToken;
        }
        User user = UserManager.INSTANCE.getCurrentUser();
        return user != null ? user.getAuthToken() : null;
    }
}
