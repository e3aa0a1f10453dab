/*
 * Tests the settings hub reached from the Me tab's account settings button for a signed-in seed
 * account. hub() sets the current user and active flag before launching, taps through to account
 * settings, and opens the screen that tap started. The static main field lets the @After method
 * destroy the main screen. The language test also calls that method itself before swapping in the
 * restarted main screen. The tests cover each settings row opening its screen and the show-age
 * switch saving to the server. They also cover deleting the account, which clears the local user,
 * returns to splash and then login, and leaves the server refusing the old credentials. Last,
 * picking Swedish restarts the app with Swedish tab labels.
 */
package com.mingle.twine.settings;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.SignedIn;
import com.mingle.twine.activities.MainActivity;
import com.mingle.twine.activities.onboarding.LoginActivity;
import com.mingle.twine.activities.onboarding.SplashScreenActivity;
import com.mingle.twine.activities.settings.AccountSettingsActivity;
import com.mingle.twine.activities.settings.CodeOfConductActivity;
import com.mingle.twine.activities.settings.FAQActivity;
import com.mingle.twine.activities.settings.LanguageSettingActivity;
import com.mingle.twine.activities.settings.PrivacyPolicyActivity;
import com.mingle.twine.activities.settings.PushNotificationConfigActivity;
import com.mingle.twine.activities.settings.TermConditionsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import app.dialog.ConfirmDialog2;
import app.support.LanguageUtils;
import data.UserDataStore;
import data.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings hub, from the Me tab's account settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {

    /** The main screen a test opened: closed after it as the system does, so its tabs answer no later test's events. */
    private static Activity main;

    /**
     * Also called directly by the language test before it replaces main, so the old screen is
     * closed and this method closes the new one.
     */
    @After
    public void closeTheMainScreen() {
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        main.getWindowManager().removeViewImmediate(main.getWindow().getDecorView());
    }

    /** Signed in, from the launcher: the main screen, its Me tab, account settings. */
    static AccountSettingsActivity hub(String email, String password) throws Exception {
        // Set before the launch so the launcher leads to the main screen rather than the login
        // screen.
        UserManager.INSTANCE.setCurrentUser(SignedIn.as(email, password));
        UserDataStore.getInstance().setActive(RuntimeEnvironment.getApplication(), true);
        main = Screens.follow(Screens.launch());
        Screens.tap(main, "tab_action_me");
        Screens.tap(main, "btnAccountSettings");
        // The tap only records an intent; Screens.open creates the settings screen from that
        // intent.
        return (AccountSettingsActivity) Screens.open(AccountSettingsActivity.class, Screens.started(main, AccountSettingsActivity.class.getName()));
    }

    @Test
    public void theHubOpensEachSettingsScreenAndSavesItsSwitch() throws Exception {
        AccountSettingsActivity settings = hub("anna@example.test", "anna-pass");
        // The server's current value is read first so the test can check it flips, whatever it
        // started as.
        boolean showAge = SignedIn.onServer("anna@example.test", "anna-pass").getUserSetting().isPublicProfileShowAge();
        // A LinkedHashMap keeps insertion order, so the rows are tapped in the listed order.
        Map<String, Class<?>> rows = new LinkedHashMap<>();
        rows.put("Notification settings", PushNotificationConfigActivity.class);
        rows.put("Language", LanguageSettingActivity.class);
        rows.put("Help and FAQ", FAQActivity.class);
        rows.put("Terms and conditions", TermConditionsActivity.class);
        rows.put("Privacy policy", PrivacyPolicyActivity.class);
        rows.put("Code of conduct", CodeOfConductActivity.class);
        rows.put("Blocked users", com.mingle.twine.activities.feedusers.BlockedUsersActivity.class);
        for (Map.Entry<String, Class<?>> row : rows.entrySet()) {
            Screens.tap(settings, row.getKey());
            // The row's label is the failure message, so a missing screen names its row.
            assertNotNull(row.getKey(), Screens.started(settings, row.getValue().getName()));
        }
        // This row shows a confirm dialog tagged by its simple class name instead of starting a
        // screen.
        Screens.tap(settings, "Send feedback");
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag(ConfirmDialog2.class.getSimpleName()));

        ((CompoundButton) settings.findViewById(R.id.switchShowAge)).performClick();
        // Saving goes through the menu's save action, as the toolbar would trigger it.
        settings.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // The predicate asks for the flipped value, and the result is then checked to hold
        // !showAge.
        assertEquals(!showAge, SignedIn.onServerWhen("anna@example.test", "anna-pass",
                user -> user.getUserSetting().isPublicProfileShowAge() != showAge).getUserSetting().isPublicProfileShowAge());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServerAndReturnsToSignIn() throws Exception {
        AccountSettingsActivity settings = hub("erik@example.test", "erik-pass");
        // A separate seed account is used because this test deletes it.
        Screens.tap(settings, "Delete my account");
        ((ConfirmDialog2) settings.getSupportFragmentManager().findFragmentByTag(ConfirmDialog2.class.getSimpleName()))
                .requireView().findViewById(R.id.btnConfirm).performClick();
        // Polls up to 100 times, 50 ms each, until the local user is cleared, idling the main
        // looper so the delete's answer is handled.
        for (int i = 0; i < 100 && UserManager.INSTANCE.getCurrentUser() != null; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }

        // After deletion the settings screen sends the app back through the splash screen.
        assertNotNull(Screens.started(settings, SplashScreenActivity.class.getName()));
        // A fresh launch now lands on the login screen, as nobody is signed in.
        assertTrue(Screens.follow(Screens.launch()) instanceof LoginActivity);
        // onServer fails with an AssertionError when the server refuses; the IllegalStateException
        // is not caught, so a surviving account fails the test.
        try {
            SignedIn.onServer("erik@example.test", "erik-pass");
            throw new IllegalStateException("the deleted account still signs in");
        } catch (AssertionError refused) {
            // the server no longer knows the account
        }
    }

    @Test
    public void aPickedLanguageShowsTheScreensInIt() throws Exception {
        AccountSettingsActivity settings = hub("anna@example.test", "anna-pass");
        Screens.tap(settings, "Language");
        Activity language = Screens.follow(settings);
        ListView list = language.findViewById(R.id.languageList);
        // Clicks the list row at the position of "sv" in the supported languages; indexOf gives -1
        // if "sv" were not supported.
        shadowOf(list).performItemClick(Arrays.asList(LanguageUtils.getSupportedLanguages()).indexOf("sv"));
        Screens.started(language, ""); // past what the earlier screens started (the daily set): the tap waits for the restart
        Screens.tap(language, "saveButton");

        // The save restarts the app from the splash screen, which is opened here from its intent.
        Activity splash = Screens.open(SplashScreenActivity.class, Screens.started(language, SplashScreenActivity.class.getName()));
        // The old main screen is closed before the field is reassigned, so it stops answering
        // events.
        closeTheMainScreen();
        main = Screens.open(MainActivity.class, Screens.started(splash, MainActivity.class.getName()));
        // The restarted main screen's tab labels are now in Swedish.
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).containsAll(Arrays.asList("Hem", "Videor", "Meddelanden", "Jag")));
    }
}
