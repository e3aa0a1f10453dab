/*
 * Tests that a user saved through UserManager is read back from the database after the app's
 * database singleton has been closed and forgotten, as if the process had restarted. closeDatabase
 * closes the instance and clears TwineRoomDatabase's static field through reflection, so the next
 * getInstance builds a new one. Clearing the current user forces getCurrentUser to load from
 * storage.
 */
package com.mingle.twine.room;

import android.content.Context;

import com.mingle.twine.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import data.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

@RunWith(RobolectricTestRunner.class)
public class UserPersistenceTest {

    /** Closes the process's database and forgets it, as a restart of the app would. */
    private static void closeDatabase(Context context) throws Exception {
        // Closing first keeps the old instance from holding the file open once the field is
        // cleared.
        TwineRoomDatabase.getInstance(context).close();
        // Reaches the private static field by reflection; the name must match the field in
        // TwineRoomDatabase.
        Field instance = TwineRoomDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static field to null makes the next getInstance build a new database.
        instance.set(null, null);
    }

    @Test
    public void userSavedThroughUserManagerSurvivesReopening() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        User user = new User();
        user.setId(42);
        user.setName("Ana");
        user.setCredits(15);

        // Starts the save on a fresh instance in case another test already opened one in this JVM.
        closeDatabase(context); // a database an earlier test opened in this JVM
        UserManager.INSTANCE.saveUser(user);
        // Captured so the test can show the later read used a different database object.
        TwineRoomDatabase before = TwineRoomDatabase.getInstance(context);
        closeDatabase(context);
        // Drops the in-memory user, so the read below cannot be served from memory.
        UserManager.INSTANCE.clearCurrentUser();

        User read = UserManager.INSTANCE.getCurrentUser();
        // A different instance proves getCurrentUser reopened the database after the reset above.
        assertNotSame(before, TwineRoomDatabase.getInstance(context));
        assertEquals(42, read.getId());
        assertEquals("Ana", read.getName());
        assertEquals(15, read.getCredits());
    }
}
