/*
 * Tests the two-step sign-up reached from the login screen. The first step on the sign-up screen
 * takes email and passwords, and after btnSave the same screen takes name, birth year and gender.
 * After btnSignUp the main screen starts and the new user is current. A second login through
 * AppRepository then confirms the backend kept the account and the chosen gender.
 */
package com.mingle.twine.onboarding;

import android.app.Activity;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.activities.onboarding.SignUpActivity;
import com.mingle.twine.models.User;

import data.UserManager;
import server.BackendServer;
import user.AppRepository;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: sign-up, reached from the login screen; the new account is signed in and known to the server. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * Each test starts signed out, so the launcher leads to the login screen.
     */
    @Before
    public void signedOut() {
        Onboarding.signOut();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once per class, before the sign-up call needs it.
        BackendServer.startShared();
    }

    @Test
    public void aNewUserSignsUpInTwoSteps() throws Exception {
        Activity login = Screens.follow(Screens.launch());
        Screens.tap(login, "tvSignUp");
        Activity signUp = Screens.follow(login);
        assertTrue(signUp instanceof SignUpActivity);

        Onboarding.type(signUp, R.id.etEmail, "nils@example.test");
        Onboarding.type(signUp, R.id.etPassword, "nils-pass");
        Onboarding.type(signUp, R.id.etConfirmPassword, "nils-pass");
        // Ends the first step; the profile fields typed next belong to the same screen.
        Screens.tap(signUp, "btnSave");
        Onboarding.type(signUp, R.id.etName, "Nils");
        Onboarding.type(signUp, R.id.etYearOfBirth, "1990");
        // The man radio button is what the server later reports as gender male.
        Screens.tap(signUp, "rbMan");
        Screens.tap(signUp, "btnSignUp");
        Onboarding.waitFor(() -> Onboarding.nextStarted(signUp) != null);

        assertEquals("com.mingle.twine.activities.MainActivity", Onboarding.nextStarted(signUp));
        assertEquals("Nils", UserManager.INSTANCE.getCurrentUser().getName());
        // Signs in through the repository, not the screens, so the gender comes back from the
        // server and not from local state.
        User again = Onboarding.await(AppRepository.getInstance().login("nils@example.test", "nils-pass"));
        assertEquals("male", again.getGender());
    }
}
