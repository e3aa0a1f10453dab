/*
 * Tests the Room database directly. A user is written and read back across a close and reopen, and
 * feed users are inserted and fetched by id. The first test builds its own database under a fixed
 * name through open(). Reopening under the same name reads the same file, which proves the fields
 * were persisted and not just cached. The second test uses the app's singleton instance and the
 * feed-user DAO.
 */
package com.mingle.twine.room;

import android.content.Context;

import androidx.room.Room;

import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.User;

import dao.UserDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each test runs under Robolectric so Room has an Android context and file system.
 */
@RunWith(RobolectricTestRunner.class)
public class TwineRoomDatabaseTest {

    /**
     * The fixed name makes the second open() find the first one's data; main-thread queries are
     * allowed because the test calls the DAO on its own thread.
     */
    private static TwineRoomDatabase open(Context context) {
        return Room.databaseBuilder(context, TwineRoomDatabase.class, "test_database")
                .allowMainThreadQueries()
                .build();
    }

    @Test
    public void savedUserIsReadBackAfterReopening() {
        Context context = RuntimeEnvironment.getApplication();
        User user = new User();
        user.setId(42);
        user.setName("Ana");
        user.setCredits(15);
        user.setUploadVideoBonusClaimed(true);
        user.setLookingForMinAge(25);
        user.setLookingForCountries(new ArrayList<>(Arrays.asList("SE", "NO")));
        user.setBlockedUserIds(new int[]{3, 5});

        TwineRoomDatabase db = open(context);
        // The database holds no user before the insert.
        assertNull(db.userDao().getUser());
        db.userDao().insertUser(user);
        // Closed before reading, so the read below goes through a fresh database object.
        db.close();

        db = open(context);
        User read = db.userDao().getUser();
        assertEquals(42, read.getId());
        assertEquals("Ana", read.getName());
        assertEquals(15, read.getCredits());
        // The getter returns a boxed Boolean, so it is compared to Boolean.TRUE.
        assertEquals(Boolean.TRUE, read.getUploadVideoBonusClaimed());
        // This field was never set, so it survives the round trip as null, not false.
        assertNull(read.getInviteFriendBonusClaimed());
        // Boxed Integer getter, hence Integer.valueOf for the comparison.
        assertEquals(Integer.valueOf(25), read.getLookingForMinAge());
        // The country list and the blocked-id array survive storage with order kept: SE before NO,
        // and 3 before 5.
        assertEquals(Arrays.asList("SE", "NO"), read.getLookingForCountries());
        assertArrayEquals(new int[]{3, 5}, read.getBlockedUserIds());
        // After deleting, getUser again returns null.
        db.userDao().deleteUser();
        assertNull(db.userDao().getUser());
        db.close();
    }

    @Test
    public void feedUsersAreReadBackById() {
        // Uses the app's shared instance, unlike the first test's own database.
        UserDao dao = TwineRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).feedUserDao();
        List<FeedUser> list = new ArrayList<>();
        for (int id : new int[]{7, 8, 9}) {
            FeedUser feedUser = new FeedUser();
            feedUser.setId(id);
            feedUser.setName("User " + id);
            feedUser.setUnviewFeed(true);
            // Loaded time is 1000 plus the id, so id 9 should read back as 1009.
            feedUser.setLoadedTime(1000 + id);
            feedUser.setIAmHereFor(new ArrayList<>(Arrays.asList("chat")));
            list.add(feedUser);
        }
        dao.insertAll(list);

        // Asks for 9, 7 and 100; only 9 and 7 exist, so two rows come back, and their order is not
        // checked.
        List<FeedUser> read = dao.getFeedUsers(Arrays.asList(9, 7, 100));
        assertEquals(2, read.size());
        FeedUser nine = dao.getFeedUser(9);
        assertEquals("User 9", nine.getDisplayName());
        assertEquals(1009, nine.getLoadedTime());
        assertTrue(nine.isUnviewFeed());
        assertEquals(Arrays.asList("chat"), nine.getIAmHereFor());
        // An unknown id gives null rather than an exception.
        assertNull(dao.getFeedUser(100));
    }
}
