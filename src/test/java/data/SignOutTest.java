/*
 * Tests that clearing the cache signs the user out in every place sign-in is kept: the signed-in
 * flag, the flag after reloading from storage, the stored user row, and the in-memory current
 * user. A user is saved and marked active first, so the flag is known to be true before the clear.
 */
package data;

import android.content.Context;

import com.mingle.twine.models.User;
import com.mingle.twine.room.TwineRoomDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.support.CacheFileHelper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Runs under Robolectric so the database and preferences have an application context.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    @Test
    public void signOutLeavesNobodySignedIn() {
        Context context = RuntimeEnvironment.getApplication();
        User user = new User();
        user.setId(7);
        UserManager.INSTANCE.saveUser(user);
        UserDataStore.getInstance().setActive(context, true);
        // Both a saved user and the active flag are in place here, so the flag reads true.
        assertTrue(UserDataStore.getInstance().isSignedIn(context));

        // Clearing the cache is the sign-out step being tested.
        CacheFileHelper.clearCache(false, false);

        assertFalse(UserDataStore.getInstance().isSignedIn(context));
        // Reloading from storage shows the flag was cleared where it is stored, not just in
        // memory.
        UserDataStore.getInstance().refresh(context);
        assertFalse(UserDataStore.getInstance().isSignedIn(context));
        // The stored user row is gone as well as the current user below.
        assertNull(TwineRoomDatabase.getInstance(context).userDao().getUser());
        assertNull(UserManager.INSTANCE.getCurrentUser());
    }
}
