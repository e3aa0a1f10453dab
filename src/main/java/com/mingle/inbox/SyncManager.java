package com.mingle.inbox;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mingle.SwedishCupid.R;
import com.mingle.inbox.model.InboxConversation;
import com.mingle.inbox.model.InboxMessage;
import com.mingle.inbox.model.eventbus.InboxUnreadMessagesCountChangedEvent;
import com.mingle.inbox.model.eventbus.pusher.InboxMessageCreatedEvent;
import com.mingle.twine.models.Charm;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.User;
import com.mingle.twine.models.eventbus.NewFanNotificationEvent;
import com.mingle.twine.models.eventbus.NewMatchedNotificationEvent;
import com.mingle.twine.models.eventbus.ReceivedHiEvent;
import com.mingle.twine.models.eventbus.UnreadCharmsCountChangedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import data.UserManager;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches what is new for the signed-in user from the server, in place of a push service: the
 * conversations (into the inbox manager) and the notifications (hi and match), and posts the
 * events the screens listen to: InboxUnreadMessagesCountChangedEvent when the unread total
 * changes, InboxMessageCreatedEvent for a conversation whose last message is new and from the
 * other member (its messages loaded first), NewMatchedNotificationEvent and ReceivedHiEvent for
 * new notifications, UnreadCharmsCountChangedEvent when the number of unviewed hi changes (the
 * user's unreadCharmsCount). The first sync after start only takes the state as it is: it posts
 * counts, no news. While started, it syncs every POLL_MILLIS on the main looper's clock.
 */
public class SyncManager {
    public static final long POLL_MILLIS = 10_000;

    private final Context context;
    private final InboxManager inboxManager;
    private final InboxService inboxService;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = this::poll;
    private final Map<Integer, Long> lastMessageIds = new HashMap<>();
    private final List<Charm> charms = new ArrayList<>();
    private boolean started;
    private boolean syncing;
    private boolean synced;
    private int syncedUserId;
    private long lastNotificationId;
    private long lastViewedHiId;
    private int unreadCharms = -1;

    public SyncManager(Context context, InboxManager inboxManager, InboxService inboxService) {
        this.context = context.getApplicationContext();
        this.inboxManager = inboxManager;
        this.inboxService = inboxService;
    }

    /** Syncs now and then every POLL_MILLIS until stop(). */
    public void start() {
        if (!started) {
            started = true;
            handler.post(poll);
        }
    }

    /** Syncs at once (a screen came back to the front). */
    public void refresh() {
        sync();
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(poll);
    }

    private void poll() {
        sync();
        if (started) {
            handler.postDelayed(poll, POLL_MILLIS);
        }
    }

    /**
     * One sync on the io scheduler; skipped while one runs, when nobody is signed in or when the
     * account is banned (the server refuses it). Failures (e.g. no network) wait for the next one.
     */
    public void sync() {
        final User user = UserManager.INSTANCE.getCurrentUser();
        synchronized (this) {
            if (user == null || user.isBanned() || syncing) {
                return;
            }
            syncing = true;
        }
        Completable.fromAction(() -> syncNow(user))
                .subscribeOn(Schedulers.io())
                .doFinally(this::onSyncEnded)
                .subscribe(() -> { }, throwable -> { });
    }

    private synchronized void onSyncEnded() {
        syncing = false;
    }

    /** The hi received, one per sender (the latest), newest first. */
    public synchronized List<Charm> getCharms() {
        return new ArrayList<>(charms);
    }

    /** The user has seen the hi list: none is unviewed any more. */
    public void markCharmsViewed() {
        User user = UserManager.INSTANCE.getCurrentUser();
        synchronized (this) {
            for (Charm charm : charms) {
                if (charm.getViewedAt() == null) {
                    charm.setViewedAt(charm.getLatestCharmedAt());
                }
                charm.setUnviewedCharmsCount(0);
                lastViewedHiId = Math.max(lastViewedHiId, charm.getId());
            }
        }
        updateUnreadCharms(user, 0);
    }

    private void syncNow(User user) {
        if (user.getId() != syncedUserId) {
            // another account: start over
            synchronized (this) {
                lastMessageIds.clear();
                charms.clear();
                synced = false;
                lastNotificationId = 0;
                lastViewedHiId = 0;
                unreadCharms = -1;
                syncedUserId = user.getId();
            }
        }
        boolean news = synced;
        int unreadBefore = inboxManager.getUnreadCount();
        List<InboxConversation> fresh = inboxService.loadConversations().blockingGet();
        inboxManager.setConversations(fresh);
        List<Integer> changed = new ArrayList<>();
        for (InboxConversation conversation : fresh) {
            InboxMessage last = conversation.getLastServerMessage();
            long lastId = last != null ? last.getId() : 0;
            Long before = lastMessageIds.put(conversation.getId(), lastId);
            if (news && last != null && (before == null || before != lastId)
                    && last.getSenderId() != user.getInboxUserId()) {
                inboxService.loadMessages(inboxManager.getConversationById(conversation.getId())).blockingGet();
                changed.add(conversation.getId());
            }
        }
        if (!news || inboxManager.getUnreadCount() != unreadBefore) {
            EventBus.getDefault().post(new InboxUnreadMessagesCountChangedEvent());
        }
        for (Integer conversationId : changed) {
            EventBus.getDefault().post(new InboxMessageCreatedEvent(conversationId));
        }
        syncNotifications(user, news);
        synced = true;
    }

    private void syncNotifications(User user, boolean news) {
        List<JsonObject> fresh = new ArrayList<>();
        List<JsonObject> hi = new ArrayList<>();
        List<Integer> userIds = new ArrayList<>();
        long newest = lastNotificationId;
        for (JsonElement element : inboxService.loadNotifications(user.getId()).blockingGet()) {
            JsonObject n = element.getAsJsonObject();
            String type = n.get("type").getAsString();
            long id = n.get("id").getAsLong();
            if (!"hi".equals(type) && !"match".equals(type) && !"like".equals(type)) {
                continue;
            }
            if ("hi".equals(type)) {
                hi.add(n);
            }
            if (id > lastNotificationId) {
                newest = Math.max(newest, id);
                if (news) {
                    fresh.add(n);
                }
            }
            if (!userIds.contains(n.get("from_user_id").getAsInt())) {
                userIds.add(n.get("from_user_id").getAsInt());
            }
        }
        lastNotificationId = newest;
        Map<Integer, FeedUser> users = new HashMap<>();
        if (!userIds.isEmpty()) {
            for (FeedUser feedUser : inboxService.loadFeedUsers(userIds).blockingGet()) {
                users.put(feedUser.getId(), feedUser);
            }
        }
        buildCharms(hi, users);
        // oldest first, as they came
        for (int i = fresh.size() - 1; i >= 0; i--) {
            JsonObject n = fresh.get(i);
            int fromId = n.get("from_user_id").getAsInt();
            FeedUser from = users.get(fromId);
            String imageUrl = from != null ? from.getPhotoOrVideoUrl() : null;
            if ("match".equals(n.get("type").getAsString())) {
                EventBus.getDefault().post(new NewMatchedNotificationEvent(n.get("id").getAsInt(),
                        user.getId(), user.getInboxUserId(), fromId,
                        from != null ? from.getInboxUserId() : fromId, imageUrl,
                        context.getString(R.string.inbox_message_you_two_have_been_matched)));
            } else if ("like".equals(n.get("type").getAsString())) {
                EventBus.getDefault().post(new NewFanNotificationEvent(fromId,
                        context.getString(R.string.inbox_new_fan, from != null ? from.getName() : "")));
            } else {
                String name = from != null ? from.getName() : "";
                EventBus.getDefault().post(new ReceivedHiEvent(n.get("id").getAsInt(), fromId, name, imageUrl,
                        context.getString(R.string.inbox_received_hi, name)));
            }
        }
        // counted under the lock, so a hi list viewed meanwhile keeps its cleared count
        synchronized (this) {
            int unviewed = 0;
            for (Charm charm : charms) {
                unviewed += charm.getUnviewedCharmsCount();
            }
            updateUnreadCharms(user, unviewed);
        }
    }

    /** One charm per sender from the hi notifications (newest first), each with its unviewed count. */
    private synchronized void buildCharms(List<JsonObject> hi, Map<Integer, FeedUser> users) {
        Map<Integer, Charm> bySender = new LinkedHashMap<>();
        for (JsonObject n : hi) {
            int fromId = n.get("from_user_id").getAsInt();
            long id = n.get("id").getAsLong();
            boolean viewed = id <= lastViewedHiId;
            Charm charm = bySender.get(fromId);
            if (charm == null) {
                charm = new Charm();
                charm.setId((int) id);
                charm.setUserId(fromId);
                charm.setLatestCharmedAt(n.get("created_at").getAsString());
                charm.setCreatedAt(n.get("created_at").getAsString());
                charm.setViewedAt(viewed ? n.get("created_at").getAsString() : null);
                FeedUser from = users.get(fromId);
                if (from != null) {
                    charm.setName(from.getName());
                    charm.setProfilePhotoUrl(from.getPhotoOrVideoUrl());
                    charm.setUserVerified(from.isVerified());
                }
                charm.setSummaryMessage(context.getString(R.string.inbox_received_hi,
                        charm.getName() != null ? charm.getName() : ""));
                bySender.put(fromId, charm);
            }
            if (!viewed) {
                charm.setUnviewedCharmsCount(charm.getUnviewedCharmsCount() + 1);
            }
        }
        charms.clear();
        charms.addAll(bySender.values());
    }

    private void updateUnreadCharms(User user, int count) {
        boolean changed;
        synchronized (this) {
            changed = count != unreadCharms;
            unreadCharms = count;
        }
        if (changed && user != null) {
            user.setUnreadCharmsCount(count);
            EventBus.getDefault().post(new UnreadCharmsCountChangedEvent());
        }
    }
}
