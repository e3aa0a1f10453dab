package com.mingle.twine;

import android.app.Activity;
import android.content.Intent;

import com.mingle.twine.activities.settings.AccountSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.ConfirmDialog2;
import data.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 28: account settings, log out (confirmed) returns to the launcher signed out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsLogoutTest {

    @Test
    public void logOutReturnsToTheLauncherSignedOut() throws Exception {
        SignedIn.as("anna@example.test", "anna-pass");
        Activity settings = Screens.open(AccountSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountSettingsActivity.class));

        Screens.tap(settings, "Log out");
        ConfirmDialog2 confirm = (ConfirmDialog2) ((AccountSettingsActivity) settings).getSupportFragmentManager()
                .findFragmentByTag(ConfirmDialog2.class.getSimpleName());
        confirm.requireView().findViewById(com.mingle.SwedishCupid.R.id.btnConfirm).performClick();
        // the server's answer to the log out comes on the main looper
        for (int i = 0; i < 100 && UserManager.INSTANCE.getCurrentUser() != null; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }

        assertNull(UserManager.INSTANCE.getCurrentUser());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(launcher.getComponent(), next.getComponent());
    }
}
