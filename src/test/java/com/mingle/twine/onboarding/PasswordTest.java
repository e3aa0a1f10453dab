/*
 * Tests two password flows against the shared in-process backend, driving real screens through
 * Screens and Onboarding helpers. The forgotten-password flow walks from the launcher to the login
 * screen and on to the forgot screen, then waits for the confirmation dialog. The reset flow skips
 * email by asking the backend directly for a reset token, opens the reset screen with it, and
 * saves a new password. It then proves that password works with a fresh sign-in on a separately
 * opened login screen. Every test starts signed out.
 */
package com.mingle.twine.onboarding;

import android.app.Activity;
import android.content.Intent;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.activities.onboarding.password.ForgotPasswordActivity;
import com.mingle.twine.activities.onboarding.password.ResetPasswordActivity;

import data.UserManager;
import server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs: forgotten password (the request reaches the server) and reset password (the new one signs in). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Runs before each test, so the launcher always leads to the login screen and no user from an
     * earlier test is current.
     */
    @Before
    public void signedOut() {
        Onboarding.signOut();
    }

    /**
     * Starts the backend once for the class, before any test's sign-out or screen launch needs it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.startShared();
    }

    @Test
    public void forgotPasswordReachesTheServerAndTheSentDialogConfirms() throws Exception {
        // The launcher forwards to the login screen because the user is signed out; follow returns
        // the screen it started.
        Activity login = Screens.follow(Screens.launch());
        Screens.tap(login, "tvForgotPassword");
        // Following the login screen after the tap gives the screen the tap started.
        Activity forgot = Screens.follow(login);
        assertTrue(forgot instanceof ForgotPasswordActivity);

        // This address must be one the backend knows, or the confirmation dialog is never shown.
        Onboarding.type(forgot, R.id.etEmail, "erik@example.test");
        Screens.tap(forgot, "btnSend");
        // The dialog is shown only once the server accepted the address (it refuses unknown ones).
        Onboarding.waitFor(() -> Onboarding.dialogTexts(forgot, null).contains("Check your email"));
    }

    @Test
    public void aResetPasswordSignsInAndTheNextSignInAcceptsIt() throws Exception {
        // Taking the token straight from the backend stands in for reading the reset email, so the
        // test needs no mail delivery.
        String token = BackendServer.shared().resetTokenFor("maja@example.test");
        // The token rides in the intent extra under the screen's own key, as a reset link would
        // pass it.
        Activity reset = Screens.open(ResetPasswordActivity.class, new Intent(TwineApplication.getInstance(),
                ResetPasswordActivity.class).putExtra(ResetPasswordActivity.ARG_TOKEN, token));
        Onboarding.type(reset, R.id.etPassword, "maja-new-pass");
        Onboarding.type(reset, R.id.etConfirmPassword, "maja-new-pass");
        Screens.tap(reset, "btnSave");
        // Waits until the reset screen starts something, since saving goes through the server
        // first.
        Onboarding.waitFor(() -> Onboarding.nextStarted(reset) != null);
        assertEquals("com.mingle.twine.activities.MainActivity", Onboarding.nextStarted(reset));
        // Saving the new password also signed the user in, as the current user is already set.
        assertEquals("maja@example.test", UserManager.INSTANCE.getCurrentUser().getEmail());

        // Opened directly rather than from the launcher, because the user is now signed in and the
        // launcher would skip the login screen.
        Activity login = Screens.open(com.mingle.twine.activities.onboarding.LoginActivity.class,
                new Intent(TwineApplication.getInstance(), com.mingle.twine.activities.onboarding.LoginActivity.class));
        // Only the new password is used here, so reaching the main screen shows the backend stored
        // it.
        Onboarding.signIn(login, "maja@example.test", "maja-new-pass");
        Onboarding.waitFor(() -> Onboarding.nextStarted(login) != null);
        assertEquals("com.mingle.twine.activities.MainActivity", Onboarding.nextStarted(login));
    }
}
