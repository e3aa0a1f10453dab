package com.mingle.twine;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program in its host, Robolectric (the README's start command):
 * mvn -q test -Dtest=Start [-Dtap=name,name...]
 * The backend replacement (stubs/server) starts first on a loopback port. The Application comes from the manifest, the first screen from its LAUNCHER intent. Each screen's texts are
 * printed and drawn to target/screens/. -Dtap taps, in turn, the views with those id names or texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    /** Before the Application is created: the app reads the server's address when it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("== server " + server.BackendServer.startShared());
    }

    @Test
    public void start() throws Exception {
        store.BillingService.installOnDevice(); // the store's billing service, as a device has it
        Screens.withPlayServices();
        Activity screen = Screens.follow(Screens.launch());
        show(screen, 0);
        String taps = System.getProperty("tap", "");
        int step = 0;
        for (String target : taps.split(",")) {
            if (target.isEmpty()) continue;
            System.out.println("> tap " + target);
            Screens.tap(screen, target);
            screen = Screens.follow(screen);
            show(screen, ++step);
        }
    }

    private static void show(Activity screen, int step) throws java.io.IOException {
        System.out.println("== " + screen.getClass().getSimpleName() + " " + Screens.texts(screen)
                + " -> " + Screens.png(screen, "step" + step));
    }
}
