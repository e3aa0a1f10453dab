/*
 * Tests sign-in from the launcher against the shared backend, with every test starting signed out.
 * A good sign-in must start the main screen, set the signed-in flag, store the user in the local
 * database, and make it current. A wrong password must surface the server's own message in an
 * error dialog and leave nothing started. An empty email is caught on its field before any screen
 * is started.
 */
package com.mingle.twine.onboarding;

import android.app.Activity;

import com.google.android.material.textfield.TextInputLayout;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.models.User;

import app.dialog.ErrorDialog;
import data.UserDataStore;
import data.UserManager;
import server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job: sign in, from the launcher, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Each test begins signed out, so the launcher always leads to the login screen.
     */
    @Before
    public void signedOut() {
        Onboarding.signOut();
    }

    /**
     * Started once per class before any test signs in.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.startShared();
    }

    @Test
    public void aSeedUserSignsInAndTheMainScreenOpens() throws Exception {
        Activity login = Screens.follow(Screens.launch());
        Onboarding.signIn(login, "anna@example.test", "anna-pass");
        // The main screen starts only after the server answers, so the test polls instead of
        // asserting at once.
        Onboarding.waitFor(() -> Onboarding.nextStarted(login) != null);

        assertEquals("com.mingle.twine.activities.MainActivity", Onboarding.nextStarted(login));
        // Being signed in is a persisted flag, checked separately from the user row and the
        // in-memory current user below.
        assertTrue(UserDataStore.getInstance().isSignedIn(TwineApplication.getInstance()));
        // Read from the local database, which the sign-in filled.
        User stored = UserManager.INSTANCE.getUserFromDb();
        assertEquals("anna@example.test", stored.getEmail());
        assertEquals("Anna", UserManager.INSTANCE.getCurrentUser().getName());
    }

    @Test
    public void aWrongPasswordShowsTheServersError() throws Exception {
        Activity login = Screens.follow(Screens.launch());
        Onboarding.signIn(login, "anna@example.test", "wrong-pass");
        // Polls until the error dialog holds any text, then checks that text below.
        Onboarding.waitFor(() -> !Onboarding.dialogTexts(login, ErrorDialog.class.getName()).isEmpty());

        // The message is the server's wording passed through unchanged.
        assertTrue(Onboarding.dialogTexts(login, ErrorDialog.class.getName())
                .contains("The email or password is incorrect."));
        // A failed sign-in starts no screen and leaves the signed-in flag off.
        assertNull(Onboarding.nextStarted(login));
        assertFalse(UserDataStore.getInstance().isSignedIn(TwineApplication.getInstance()));
    }

    @Test
    public void anEmptyEmailIsMarkedOnItsField() throws Exception {
        Activity login = Screens.follow(Screens.launch());
        // With an empty email the field error is checked with no wait in between.
        Onboarding.signIn(login, "", "anna-pass");

        assertEquals("Please enter a valid email address.",
                String.valueOf(((TextInputLayout) login.findViewById(R.id.textLayoutEmail)).getError()));
        assertNull(Onboarding.nextStarted(login));
    }
}
