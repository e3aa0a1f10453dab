package com.mingle.twine;

import android.app.Activity;

import com.mingle.twine.activities.onboarding.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startBringsUpTheLauncherScreen() throws Exception {
        assertSame(TwineApplication.getInstance(), org.robolectric.RuntimeEnvironment.getApplication());
        Activity screen = Screens.launch();
        assertTrue(screen instanceof SplashScreenActivity);
        assertTrue(Screens.texts(screen).contains("Dating"));
    }
}
