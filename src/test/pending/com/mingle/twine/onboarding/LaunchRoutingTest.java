package com.mingle.twine.onboarding;

import android.app.Activity;

import com.mingle.twine.Screens;
import com.mingle.twine.activities.onboarding.LoginActivity;
import com.mingle.twine.activities.onboarding.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job: launch routing. With no stored user the launcher leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRoutingTest {

    @Before
    public void signedOut() {
        Onboarding.signOut();
    }

    @Test
    public void aSignedOutLaunchOpensTheLoginScreen() throws Exception {
        Activity splash = Screens.launch();
        assertTrue(splash instanceof SplashScreenActivity);
        Activity next = Screens.follow(splash);
        assertTrue(next instanceof LoginActivity);
        assertTrue(Screens.texts(next).contains("Log in"));
        assertTrue(Screens.texts(next).contains("Forgot your password?"));
    }
}
