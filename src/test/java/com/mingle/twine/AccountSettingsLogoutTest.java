/*
 * Two tests run against a signed-in account. The first reaches account settings from the
 * launcher's Me tab, toggles two switches and saves each from the toolbar in turn, then reads the
 * account back from the server to see both flips. The second opens settings directly and confirms
 * log out in its dialog. It then expects no current user and the launcher's activity to be the
 * next one started. tapShown and shown require a view to be visible before it is tapped, and run
 * the main looper after the tap.
 */
package com.mingle.twine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.settings.AccountSettingsActivity;
import com.mingle.twine.models.UserSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.ConfirmDialog2;
import data.UserDataStore;
import data.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account settings: changes saved one after another; log out (confirmed) returns to the launcher signed out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsLogoutTest {

    /** Two changes, each saved from the toolbar in turn, both reach the server. */
    @Test
    public void aSecondChangeIsSavedAfterTheFirst() throws Exception {
        UserManager.INSTANCE.setCurrentUser(SignedIn.as("anna@example.test", "anna-pass"));
        UserDataStore.getInstance().setActive(RuntimeEnvironment.getApplication(), true);
        Screens.forgetEarlierScreens();
        Activity main = Screens.follow(Screens.launch());
        Screens.tap(main, "tab_action_me");
        Screens.tap(main, "btnAccountSettings");
        Activity settings = Screens.open(AccountSettingsActivity.class, Screens.started(main, AccountSettingsActivity.class.getName()));
        // The server's values before any change are the baseline, and each assertion expects the
        // opposite of them, so the test holds whichever way the switches start.
        UserSetting before = SignedIn.onServer("anna@example.test", "anna-pass").getUserSetting();

        tapShown(settings, R.id.switchShowAge);
        tapShown(settings, R.id.action_save);
        EditProfileSectionsTest.waitFor(() -> !shown(settings, R.id.action_save)); // saved: nothing left to save
        tapShown(settings, R.id.switchVerifiedOnly);
        tapShown(settings, R.id.action_save);
        // Polls the server until the second switch's flag differs from the baseline; the first
        // save had already finished, since Save was hidden before the second change was made.
        UserSetting after = SignedIn.onServerWhen("anna@example.test", "anna-pass",
                u -> u.getUserSetting().isRequireVerifiedPartner() != before.isRequireVerifiedPartner()).getUserSetting();

        assertEquals(!before.isPublicProfileShowAge(), after.isPublicProfileShowAge());
        assertEquals(!before.isRequireVerifiedPartner(), after.isRequireVerifiedPartner());
    }

    /** Taps the view with that id, which the screen shows (the toolbar's Save only while there is a change to save). */
    private static void tapShown(Activity screen, int id) {
        // Failing here when the view is missing or hidden, rather than clicking it anyway, is what
        // shows Save is offered only while there is a change.
        assertTrue(shown(screen, id));
        screen.findViewById(id).performClick();
        // Running the main looper lets the work the click posted happen before the next step reads
        // the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static boolean shown(Activity screen, int id) {
        View view = screen.findViewById(id);
        // isShown is false when the view or any of its ancestors is not visible, so a Save inside
        // a hidden toolbar counts as not shown; a missing view also gives false.
        return view != null && view.isShown();
    }

    @Test
    public void logOutReturnsToTheLauncherSignedOut() throws Exception {
        SignedIn.as("anna@example.test", "anna-pass");
        Activity settings = Screens.open(AccountSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountSettingsActivity.class));

        Screens.tap(settings, "Log out");
        // The dialog is found in the activity's fragment manager under a tag equal to its class's
        // simple name.
        ConfirmDialog2 confirm = (ConfirmDialog2) ((AccountSettingsActivity) settings).getSupportFragmentManager()
                .findFragmentByTag(ConfirmDialog2.class.getSimpleName());
        confirm.requireView().findViewById(com.mingle.SwedishCupid.R.id.btnConfirm).performClick();
        Screens.waitFor(() -> UserManager.INSTANCE.getCurrentUser() == null); // the server's answer to the logout

        assertNull(UserManager.INSTANCE.getCurrentUser());
        // getNextStartedActivity takes the next activity start the application recorded, here the
        // one that followed the logout.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the components are compared, so flags or extras that differ between the two intents
        // don't fail the test.
        assertEquals(launcher.getComponent(), next.getComponent());
    }
}
