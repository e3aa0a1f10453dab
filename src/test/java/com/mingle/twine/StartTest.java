/*
 * Checks a start with no sign-in done in the test: the running Application is the instance the app
 * keeps, the launcher screen is the splash screen, and the screen it leads to is the sign-in
 * screen, which shows its forgotten-password text.
 */
package com.mingle.twine;

import android.app.Activity;

import com.mingle.twine.activities.onboarding.LoginActivity;
import com.mingle.twine.activities.onboarding.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startBringsUpTheLauncherWhichSendsASignedOutPersonToSignIn() throws Exception {
        assertSame(TwineApplication.getInstance(), org.robolectric.RuntimeEnvironment.getApplication());
        Activity launcher = Screens.launch();
        assertTrue(launcher instanceof SplashScreenActivity);
        Activity screen = Screens.follow(launcher);
        assertTrue(screen instanceof LoginActivity);
        assertTrue(Screens.texts(screen).contains("Forgot your password?"));
    }
}
