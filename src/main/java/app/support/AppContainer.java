package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.mingle.twine.TwineApplication;
import com.mingle.twine.models.ChannelSettings;
import com.mingle.twine.models.DiscountReward;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.RandomRewardStatus;
import com.mingle.twine.models.SaleEventCampaign;
import com.mingle.twine.models.User;
import com.mingle.twine.models.UserVideo;
import com.mingle.twine.room.TwineRoomDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;

import data.UserManager;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import user.AppRepository;

/**
 * What the app holds for the running session: the people-I-liked list, the feed users hidden in
 * this session, whether the feed must be reloaded, the upsell state and the session's upload
 * banner flag. The sale event and the random reward come from the current user; a dismissed sale
 * popup is remembered per user and campaign in SharedPreferences. Nothing in the app sets the
 * reward-video and card switches or the video feed switch yet, so they stay at their defaults
 * (no reward videos, nothing disabled, video feed off).
 */
public class AppContainer {

    private static final String PREFS_NAME = "app_container";
    private static final String KEY_SALE_POPUP_DISMISSED = "sale_popup_dismissed_";

    /** Read as a property by Kotlin callers (AppContainer.instance). */
    public static final AppContainer instance = new AppContainer();
    private final java.util.concurrent.atomic.AtomicInteger uploads = new java.util.concurrent.atomic.AtomicInteger();

    /** The state of one app session. */
    public static class Session {
        private boolean valid;

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }
    }

    private final Session session = new Session();
    private ArrayList<FeedUser> peopleILikedFeeds = new ArrayList<>();
    private boolean shouldRefreshFeed;
    private boolean feedFilterChanged;
    private int feedFilter;
    private boolean upsellShowing;
    private int rewardVideoCount;
    private boolean rewardVideoLimitReached;
    private boolean rewardVideoDisabled;
    private boolean saleEventCardDisabled;
    private boolean upgradeCardDisabled;
    private boolean videoFeedEnabled;

    private AppContainer() {
    }

    public static AppContainer getInstance() {
        return instance;
    }

    public static AppContainer getCurrent() {
        return instance;
    }

    public Session getSession() {
        return session;
    }

    private static User currentUser() {
        return UserManager.INSTANCE.getCurrentUser();
    }

    // ---- people I liked and the feed users ----

    public synchronized ArrayList<FeedUser> getPeopleILikedFeeds() {
        return peopleILikedFeeds;
    }

    public synchronized void setPeopleILikedFeeds(ArrayList<FeedUser> feeds) {
        peopleILikedFeeds = feeds != null ? feeds : new ArrayList<>();
    }

    public synchronized void addFeedUsers(ArrayList<FeedUser> feeds) {
        peopleILikedFeeds.addAll(feeds);
    }

    public synchronized void clearPeopleILikedFeeds() {
        peopleILikedFeeds.clear();
    }

    /**
     * Takes the user out of the people-I-liked list; true when it was there.
     */
    public synchronized boolean removeFeedUser(int userId) {
        boolean removed = false;
        for (Iterator<FeedUser> it = peopleILikedFeeds.iterator(); it.hasNext(); ) {
            if (it.next().getId() == userId) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** Replaces the held copy of the user in the people-I-liked list. */
    public synchronized void updateFeedUser(FeedUser feedUser) {
        for (int i = 0; i < peopleILikedFeeds.size(); i++) {
            if (peopleILikedFeeds.get(i).getId() == feedUser.getId()) {
                peopleILikedFeeds.set(i, feedUser);
            }
        }
    }

    /** Writes the user to the stored feed users. */
    public void syncFeedUser(FeedUser feedUser) {
        TwineRoomDatabase.getInstance(TwineApplication.getInstance()).feedUserDao().insertFeedUser(feedUser);
    }

    /**
     * Stores the user; with updateHeld, also replaces the held copy in the people-I-liked list.
     */
    public void saveFeedUser(FeedUser feedUser, boolean updateHeld) {
        syncFeedUser(feedUser);
        if (updateHeld) {
            updateFeedUser(feedUser);
        }
    }

    /**
     * Hides the user for the rest of the session (matched or left): out of the lists, and the
     * feed reloads without them.
     */
    public synchronized void hideFeedUser(int userId) {
        removeFeedUser(userId);
        shouldRefreshFeed = true;
    }

    public void blockUser(int userId) {
        hideFeedUser(userId);
    }

    // ---- the feed ----

    /** The feed reloads the next time it shows. */
    public synchronized void resetFeed(Context context) {
        shouldRefreshFeed = true;
    }

    public synchronized void setShouldRefreshFeed(boolean shouldRefreshFeed) {
        this.shouldRefreshFeed = shouldRefreshFeed;
    }

    public synchronized void setFeedFilterChanged(boolean feedFilterChanged) {
        this.feedFilterChanged = feedFilterChanged;
        if (feedFilterChanged) {
            shouldRefreshFeed = true;
        }
    }

    public synchronized void setFeedFilter(int feedFilter) {
        this.feedFilter = feedFilter;
    }

    /** The online tab lists who viewed me, so it follows the channel's who-viewed-me setting. */
    public boolean isOnlineTabEnabled() {
        User user = currentUser();
        ChannelSettings settings = user != null ? user.getChannelSettings() : null;
        return settings != null && settings.isWhoViewedMeEnabled();
    }

    public synchronized boolean isVideoFeedEnabled() {
        return videoFeedEnabled;
    }

    // ---- upsell and cards ----

    public synchronized boolean isUpsellShowing() {
        return upsellShowing;
    }

    public synchronized void setUpsellShown(boolean upsellShowing) {
        this.upsellShowing = upsellShowing;
    }

    public synchronized int getRewardVideoCount() {
        return rewardVideoCount;
    }

    public synchronized boolean isRewardVideoLimitReached() {
        return rewardVideoLimitReached;
    }

    public synchronized boolean isRewardVideoDisabled() {
        return rewardVideoDisabled;
    }

    public synchronized boolean isSaleEventCardDisabled() {
        return saleEventCardDisabled;
    }

    public synchronized boolean isUpgradeCardDisabled() {
        return upgradeCardDisabled;
    }

    // ---- sale event and rewards ----

    public SaleEventCampaign getSaleEventCampaign() {
        User user = currentUser();
        return user != null ? user.getSaleEventCampaign() : null;
    }

    public boolean isSaleEventActive() {
        SaleEventCampaign campaign = getSaleEventCampaign();
        return campaign != null && campaign.isActive();
    }

    public boolean isSaleEnabled() {
        return isSaleEventActive();
    }

    /** The current sale campaign while it runs, else null. */
    public SaleEventCampaign getActiveSaleCampaign() {
        return isSaleEventActive() ? getSaleEventCampaign() : null;
    }

    public boolean isSaleEventPopupEnabled() {
        return isSaleEventActive();
    }

    private static String popupKey(int userId) {
        SaleEventCampaign campaign = getInstance().getSaleEventCampaign();
        return KEY_SALE_POPUP_DISMISSED + userId + "_" + (campaign != null ? campaign.getId() : 0);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Whether this user closed the popup of the current campaign. */
    public boolean isSaleEventPopupDismissed(Context context, int userId) {
        return prefs(context).getBoolean(popupKey(userId), false);
    }

    public void dismissSaleEventPopup(Context context, int userId) {
        prefs(context).edit().putBoolean(popupKey(userId), true).apply();
    }

    /** The current user's random reward discount, or null. */
    /** Whether a video upload started here has not ended yet. */
    public boolean isUploadInProgress() {
        return uploads.get() > 0;
    }

    public RandomRewardStatus getRandomRewardStatus() {
        User user = currentUser();
        DiscountReward discount = user != null ? user.getRandomRewardDiscount() : null;
        return discount != null ? new RandomRewardStatus(discount, false, false) : null;
    }

    /**
     * Uploads a video the current user recorded (the file at path, named by its caption). The
     * stored video becomes the user's video; a failed upload is only logged.
     */
    public void uploadVideo(Context context, String caption, String path) {
        User user = currentUser();
        if (user == null) {
            return;
        }
        uploads.incrementAndGet();
        Single.fromCallable(() -> Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP))
                .subscribeOn(Schedulers.io())
                .flatMap(video -> AppRepository.getInstance().uploadVideo(user.getId(), caption, video))
                .doFinally(uploads::decrementAndGet)
                .subscribe(video -> {
                    ArrayList<UserVideo> videos = new ArrayList<>();
                    videos.add(video);
                    user.setVideos(videos);
                    UserManager.INSTANCE.saveUser(user);
                }, throwable -> Log.w("AppContainer", "video upload failed", throwable));
    }
}
