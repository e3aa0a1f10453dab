package com.mingle.inbox;

import com.google.gson.JsonArray;
import com.mingle.inbox.model.InboxConversation;
import com.mingle.inbox.model.InboxMessage;
import com.mingle.inbox.model.eventbus.net.InboxCreateUserEvent;
import com.mingle.inbox.model.response.CreateUserResponse;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.User;
import com.mingle.twine.net.RetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import app.config.ApiConfig;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The inbox's calls to the server (its /api/conversations and /api/messages routes, and the
 * notifications and feed users the sync reads). Calls return their request unscheduled, except
 * deleteInboxMessage, which is sent at once; the inbox manager is kept in step by the callers
 * (the chat screen, the sync).
 */
public class InboxService {
    private final Api api;
    private final InboxManager inboxManager;

    public InboxService(InboxManager inboxManager) {
        this.inboxManager = inboxManager;
        OkHttpClient client = RetrofitHelper.configureClient(new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS))
                .build();
        api = new Retrofit.Builder()
                .baseUrl(ApiConfig.BASE_URL + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * Makes the signed-in user's inbox account ready: the server gives every user one at sign-up
     * (the user's inbox_user_id), so this checks that the inbox answers for them and then posts
     * InboxCreateUserEvent "success" with that id (the screen then registers it and syncs), or
     * "failed" with the error.
     */
    public void createUser(User user) {
        api.getConversations()
                .subscribeOn(Schedulers.io())
                .subscribe(conversations -> {
                    inboxManager.setConversations(conversations);
                    EventBus.getDefault().post(new InboxCreateUserEvent("success",
                            new CreateUserResponse(user.getInboxUserId()), null));
                }, throwable -> EventBus.getDefault().post(new InboxCreateUserEvent("failed", null, throwable)));
    }

    /** The current user's conversations, as the server lists them. */
    public Single<List<InboxConversation>> loadConversations() {
        return api.getConversations();
    }

    /** The conversation with the given user, created on the server when there is none yet. */
    public Single<InboxConversation> startConversation(int userId) {
        Map<String, Object> body = new HashMap<>();
        body.put("user_id", userId);
        return api.startConversation(body).map(conversation -> {
            inboxManager.putConversation(conversation);
            return conversation;
        });
    }

    /** Loads the conversation's messages into it (replacing what it held) and returns it. */
    public Single<InboxConversation> loadMessages(final InboxConversation conversation) {
        return api.getMessages(conversation.getId()).map(messages -> {
            inboxManager.setMessages(conversation, messages);
            return conversation;
        });
    }

    public Single<InboxMessage> sendText(InboxConversation conversation, String text) {
        return send(conversation, "text", text);
    }

    public Single<InboxMessage> sendSticker(InboxConversation conversation, String stickerUrl) {
        return send(conversation, "sticker_url", stickerUrl);
    }

    public Single<InboxMessage> sendGif(InboxConversation conversation, String gifUrl) {
        return send(conversation, "media_url", gifUrl);
    }

    /** Sends a photo, given as base64 of its bytes. */
    public Single<InboxMessage> sendPhoto(InboxConversation conversation, String photoBase64) {
        return send(conversation, "photo_data", photoBase64);
    }

    private Single<InboxMessage> send(final InboxConversation conversation, String key, String value) {
        Map<String, Object> body = new HashMap<>();
        body.put(key, value);
        return api.sendMessage(conversation.getId(), body).map(message -> {
            inboxManager.addMessage(conversation, message);
            return message;
        });
    }

    /** Marks the other member's messages read, locally at once and then on the server. */
    public Completable markRead(InboxConversation conversation) {
        inboxManager.markRead(conversation);
        return api.markRead(conversation.getId(), new HashMap<>());
    }

    /**
     * Removes the message from the current user's view of its conversation: from the inbox
     * manager at once, and on the server (sent now; a failure only leaves it on the server).
     */
    public Completable deleteInboxMessage(long messageId) {
        inboxManager.removeMessage(messageId);
        Completable request = api.deleteMessage(messageId).cache();
        request.subscribeOn(Schedulers.io()).subscribe(() -> { }, throwable -> { });
        return request;
    }

    /** Reports a message of the other member with the reason the user picked. */
    public Completable reportMessage(long messageId, String category, String reason, String subReason,
                                     String freeText) {
        Map<String, Object> body = new HashMap<>();
        body.put("category", category);
        body.put("reason", reason);
        body.put("sub_reason", subReason);
        body.put("free_text", freeText);
        return api.reportMessage(messageId, body);
    }

    /** The URLs of the stickers the chat offers. */
    public Single<List<String>> loadStickers() {
        return api.getStickers().map(InboxService::urls);
    }

    private static List<String> urls(JsonArray items) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            urls.add(items.get(i).getAsJsonObject().get("url").getAsString());
        }
        return urls;
    }

    /** The signed-in user's notifications ("hi", "match", "message", ...), newest first. */
    public Single<JsonArray> loadNotifications(int userId) {
        return api.getNotifications(userId);
    }

    public Single<ArrayList<FeedUser>> loadFeedUsers(List<Integer> userIds) {
        StringBuilder ids = new StringBuilder();
        for (Integer id : userIds) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(id);
        }
        return api.loadFeedUsers(ids.toString(), false);
    }

    /** The server's routes (paths relative to BASE_URL). */
    private interface Api {
        @GET("api/conversations")
        Single<List<InboxConversation>> getConversations();

        @POST("api/conversations")
        Single<InboxConversation> startConversation(@Body Map<String, Object> body);

        @GET("api/conversations/{id}/messages")
        Single<List<InboxMessage>> getMessages(@Path("id") int conversationId);

        @POST("api/conversations/{id}/messages")
        Single<InboxMessage> sendMessage(@Path("id") int conversationId, @Body Map<String, Object> body);

        @PUT("api/conversations/{id}/read")
        Completable markRead(@Path("id") int conversationId, @Body Map<String, Object> body);

        @DELETE("api/messages/{id}")
        Completable deleteMessage(@Path("id") long messageId);

        @POST("api/messages/{id}/reports")
        Completable reportMessage(@Path("id") long messageId, @Body Map<String, Object> body);

        @GET("api/stickers")
        Single<JsonArray> getStickers();

        @GET("api/users/{id}/notifications")
        Single<JsonArray> getNotifications(@Path("id") int userId);

        @GET("api/feed_users")
        Single<ArrayList<FeedUser>> loadFeedUsers(@Query("ids") String userIds, @Query("check_matched") boolean checkMatched);
    }
}
