package sync;

import androidx.lifecycle.LiveData;

import com.mingle.twine.TwineApplication;
import com.mingle.twine.models.Charm;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.Notification;
import com.mingle.twine.models.TwineConstants;
import com.mingle.twine.models.User;
import com.mingle.twine.room.TwineRoomDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dao.UserDao;
import io.reactivex.Single;

/**
 * The app's local copy of the current user and the feed users, kept in the Room database
 * (TwineRoomDatabase's UserDao), and of the charms and the in-app notifications, kept in memory.
 * Notifications without an id get the next free one when saved.
 */
public class ConversationSyncer {

    private static final Map<Integer, Charm> charms = new LinkedHashMap<>();
    private static final Map<Long, Notification> notifications = new LinkedHashMap<>();
    private static long lastNotificationId;

    private static TwineRoomDatabase database() {
        return TwineRoomDatabase.getInstance(TwineApplication.getInstance());
    }

    private static UserDao userDao() {
        return database().userDao();
    }

    /**
     * Stores the user as the signed-in user, replacing the stored one, so UserManager reads it
     * back after a restart.
     */
    public static void saveUser(User savedUser) {
        UserDao dao = userDao();
        database().runInTransaction(() -> {
            // The table holds the signed-in user only: another account's row goes.
            User stored = dao.getUser();
            if (stored != null && stored.getId() != savedUser.getId()) {
                dao.deleteUser();
            }
            dao.insertUser(savedUser);
        });
    }

    public static User syncUser(User syncedUser) {
        saveUser(syncedUser);
        return syncedUser;
    }

    public static FeedUser getFeedUser(String userId) {
        return userDao().getFeedUser(Integer.parseInt(userId));
    }

    /**
     * Follows the stored feed user: it emits again whenever the row changes.
     */
    public static LiveData<FeedUser> loadFeedUserLiveData(int userId) {
        return userDao().loadFeedUser(userId);
    }

    /**
     * The stored meet cards not yet seen, in the order they were loaded, leaving out those cached
     * more than TwineConstants.OUT_DATE_USER_TIME ago.
     */
    public static Single<List<FeedUser>> getCachedUsers() {
        return Single.fromCallable(() -> userDao().getUnviewedFeedUsers(
                System.currentTimeMillis() - TwineConstants.OUT_DATE_USER_TIME));
    }

    /**
     * The stored users among the ids, in the order of the ids.
     */
    public static Single<List<FeedUser>> getFeedUsers(List<Integer> userIds) {
        return Single.fromCallable(() -> {
            Map<Integer, FeedUser> byId = new HashMap<>();
            for (FeedUser feedUser : userDao().getFeedUsers(userIds)) {
                byId.put(feedUser.getId(), feedUser);
            }
            List<FeedUser> found = new ArrayList<>();
            for (Integer id : userIds) {
                FeedUser feedUser = byId.get(id);
                if (feedUser != null) {
                    found.add(feedUser);
                }
            }
            return found;
        });
    }

    public static void markMatched(List<Integer> userIds) {
        userDao().markMatched(userIds);
    }

    /**
     * Empties every table of the database (the stored user and the feed users among them) and
     * forgets the charms and notifications. Used at sign-out.
     */
    public static synchronized void clearCache() {
        database().clearAllTables();
        charms.clear();
        notifications.clear();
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
