package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.User;

import java.util.List;

/**
 * Reads and writes the signed-in user (the user table holds at most that one row) and the feed
 * users cached from the meet and profile screens. Inserts replace a row with the same id.
 */
@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(User user);

    /**
     * Null when nobody is signed in.
     */
    @Query("SELECT * FROM user LIMIT 1")
    User getUser();

    @Query("DELETE FROM user")
    void deleteUser();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FeedUser> feedUsers);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFeedUser(FeedUser feedUser);

    @Query("SELECT * FROM feed_user WHERE id = :id")
    FeedUser getFeedUser(int id);

    /**
     * Emits the row again whenever feed_user changes, and null while there is no such row.
     */
    @Query("SELECT * FROM feed_user WHERE id = :id")
    LiveData<FeedUser> loadFeedUser(int id);

    /**
     * Ids without a row are left out, so the list may be shorter than ids.
     */
    @Query("SELECT * FROM feed_user WHERE id IN (:ids)")
    List<FeedUser> getFeedUsers(List<Integer> ids);

    /**
     * The cached meet cards not yet seen, in the order they were loaded, that were cached after
     * minCacheTime (milliseconds).
     */
    @Query("SELECT * FROM feed_user WHERE unview_feed = 1 AND cacheTime > :minCacheTime ORDER BY loadedTime")
    List<FeedUser> getUnviewedFeedUsers(long minCacheTime);

    @Query("UPDATE feed_user SET is_matched = 1 WHERE id IN (:ids)")
    void markMatched(List<Integer> ids);
}
