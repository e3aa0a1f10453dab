package com.mingle.twine.net.jobs;

import android.util.Log;

import com.mingle.twine.TwineApplication;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.eventbus.LoadFeedUsersDoneEvent;
import com.mingle.twine.room.TwineRoomDatabase;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.schedulers.Schedulers;
import user.AppRepository;

/**
 * Loads users' profiles from the server in the background and stores them in the feed-user
 * cache, where the screens read them; then posts LoadFeedUsersDoneEvent with the ids asked for.
 * Unless forceReload is set, an id already being loaded is not asked for again.
 */
public final class LoadUserProfileJob {
    private static final String TAG = "LoadUserProfileJob";
    private static final Set<String> loading = new HashSet<>();

    private LoadUserProfileJob() {
    }

    /**
     * @param source       the screen that asks, logged when not null
     * @param checkMatched whether the server also tells if each user matched the current one
     */
    public static void enqueue(List<String> userIds, String source, boolean checkMatched,
                               boolean forceReload, boolean isBlockUserLoad) {
        List<String> ids = new ArrayList<>();
        synchronized (loading) {
            for (String id : userIds) {
                if (forceReload || !loading.contains(id)) {
                    ids.add(id);
                }
            }
            loading.addAll(ids);
        }
        if (source != null) {
            Log.d(TAG, "profiles for " + source);
        }
        List<Integer> intIds = new ArrayList<>();
        for (String id : userIds) {
            intIds.add(Integer.parseInt(id));
        }
        if (ids.isEmpty()) {
            EventBus.getDefault().post(new LoadFeedUsersDoneEvent(isBlockUserLoad, intIds));
            return;
        }
        AppRepository.getInstance().loadFeedUsers(ids, checkMatched)
                .observeOn(Schedulers.io())
                .doFinally(() -> {
                    synchronized (loading) {
                        loading.removeAll(ids);
                    }
                })
                .subscribe(users -> {
                    save(users);
                    EventBus.getDefault().post(new LoadFeedUsersDoneEvent(isBlockUserLoad, intIds));
                }, throwable -> Log.w(TAG, "profiles not loaded", throwable));
    }

    public static void schedule(List<String> userIds, String source, boolean checkMatched, boolean forceReload) {
        enqueue(userIds, source, checkMatched, forceReload, false);
    }

    private static void save(List<FeedUser> users) {
        long now = System.currentTimeMillis();
        for (FeedUser user : users) {
            user.setCacheTime(now);
        }
        TwineRoomDatabase.getInstance(TwineApplication.getInstance()).feedUserDao().insertAll(users);
    }
}
