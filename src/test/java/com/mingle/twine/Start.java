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
 * printed and drawn to target/screens/. -Dtap taps, in turn, the views with those id names or texts; "back"
 * presses the back key and returns to the screen under it when the one on top closes.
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
        java.util.Deque<Activity> under = new java.util.ArrayDeque<>();
        Activity screen = Screens.follow(Screens.launch());
        show(screen, 0);
        String taps = System.getProperty("tap", "");
        int step = 0;
        for (String target : taps.split(",")) {
            if (target.isEmpty()) continue;
            System.out.println("> tap " + target);
            screen = follow(screen, under); // a screen it opened meanwhile, e.g. the daily set after signing in
            if (target.equals("back")) {
                screen.onBackPressed();
                Screens.settle(screen);
                if (screen.isFinishing() && !under.isEmpty()) screen = under.pop();
            } else {
                Screens.tap(screen, target);
            }
            screen = follow(screen, under);
            show(screen, ++step);
        }
    }

    /**
     * The screen the given one opened last, followed, or the given one. A screen started to clear its task is the only
     * one left: the screens under it and those started before it go, as on a device.
     */
    private static Activity follow(Activity from, java.util.Deque<Activity> under) throws Exception {
        android.content.Intent next = org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity();
        if (next != null && next.getComponent() != null && (next.getFlags() & android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (org.robolectric.Shadows.shadowOf(from).getNextStartedActivity() != null) {
                // the screens started before it
            }
            under.clear();
            return Screens.open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        Activity opened = Screens.follow(from);
        if (opened != from) under.push(from);
        return opened;
    }

    private static void show(Activity screen, int step) throws Exception {
        for (int i = 0; i < 20; i++) { // the screen's first answers from the server and the store
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("== " + screen.getClass().getSimpleName() + " " + Screens.texts(screen)
                + " -> " + Screens.png(screen, "step" + step));
    }
}
