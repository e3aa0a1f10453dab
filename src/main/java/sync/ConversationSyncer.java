package sync;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mingle.twine.models.Charm;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.Notification;
import com.mingle.twine.models.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

/**
 * The app's local copy of the feed users, the charms, the in-app notifications and the current
 * user, kept in memory. Notifications without an id get the next free one when saved.
 */
public class ConversationSyncer {

    private static final Map<Integer, FeedUser> feedUsers = new LinkedHashMap<>();
    private static final Map<Integer, Charm> charms = new LinkedHashMap<>();
    private static final Map<Long, Notification> notifications = new LinkedHashMap<>();
    private static long lastNotificationId;
    private static User user;

    public static synchronized void saveUser(User savedUser) {
        user = savedUser;
    }

    public static User syncUser(User syncedUser) {
        saveUser(syncedUser);
        return syncedUser;
    }

    public static synchronized FeedUser getFeedUser(String userId) {
        return feedUsers.get(Integer.valueOf(userId));
    }

    public static synchronized LiveData<FeedUser> loadFeedUserLiveData(int userId) {
        return new MutableLiveData<>(feedUsers.get(userId));
    }

    public static Single<List<FeedUser>> getCachedUsers() {
        return Single.fromCallable(() -> {
            synchronized (ConversationSyncer.class) {
                return new ArrayList<>(feedUsers.values());
            }
        });
    }

    /**
     * The cached users among the ids, in the order of the ids.
     */
    public static Single<List<FeedUser>> getFeedUsers(List<Integer> userIds) {
        return Single.fromCallable(() -> {
            List<FeedUser> found = new ArrayList<>();
            synchronized (ConversationSyncer.class) {
                for (Integer id : userIds) {
                    FeedUser feedUser = feedUsers.get(id);
                    if (feedUser != null) {
                        found.add(feedUser);
                    }
                }
            }
            return found;
        });
    }

    public static synchronized void markMatched(List<Integer> userIds) {
        for (Integer id : userIds) {
            FeedUser feedUser = feedUsers.get(id);
            if (feedUser != null) {
                feedUser.setMatched(true);
            }
        }
    }

    public static synchronized void clearCache() {
        feedUsers.clear();
    }

    public static synchronized void syncCharms(List<Charm> updated) {
        for (Charm charm : updated) {
            charms.put(charm.getUserId(), charm);
        }
    }

    public static synchronized List<Notification> getNotifications() {
        return new ArrayList<>(notifications.values());
    }

    /**
     * The notification of the given conversation's messages, or null.
     */
    public static synchronized Notification findNotification(int conversationId) {
        for (Notification notification : notifications.values()) {
            if (notification.getInfo() instanceof Notification.ReceivedMessageInfo
                    && ((Notification.ReceivedMessageInfo) notification.getInfo()).getConversationId() == conversationId) {
                return notification;
            }
        }
        return null;
    }

    /**
     * Saves the notification when subscribed and emits its id.
     */
    public static Single<Long> toSingle(Notification notification) {
        return Single.fromCallable(() -> {
            synchronized (ConversationSyncer.class) {
                if (notification.getId() == 0) {
                    notification.setId(++lastNotificationId);
                }
                lastNotificationId = Math.max(lastNotificationId, notification.getId());
                notifications.put(notification.getId(), notification);
                return notification.getId();
            }
        });
    }

    public static synchronized void markRead(long notificationId) {
        Notification notification = notifications.get(notificationId);
        if (notification != null) {
            notification.setRead(true);
        }
    }

    public static synchronized void removeNotifications(List<Long> notificationIds) {
        for (Long id : notificationIds) {
            notifications.remove(id);
        }
    }
}
