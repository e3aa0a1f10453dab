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
        Screens.withLocationService();
        java.util.Deque<Activity> under = new java.util.ArrayDeque<>();
        Activity screen = show(Screens.follow(Screens.launch()), 0, under);
        String taps = System.getProperty("tap", "");
        int step = 0;
        for (String target : taps.split(",")) {
            if (target.isEmpty()) continue;
            System.out.println("> tap " + target);
            screen = follow(screen, under); // a screen it opened meanwhile, e.g. the daily set after signing in
            if (target.equals("back")) {
                screen.onBackPressed();
                Screens.settle(screen);
            } else {
                Screens.tap(screen, target);
            }
            screen = show(follow(screen, under), ++step, under);
        }
    }

    /**
     * The screen the given one opened last, followed (the given one stopped under it), or the given one; the one under
     * it when the given one finished and opened none. A screen started to clear its task is the only one left: the
     * screens under it and those started before it go, as on a device.
     */
    private static Activity follow(Activity from, java.util.Deque<Activity> under) throws Exception {
        android.content.Intent next = org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity();
        if (next != null && next.getComponent() != null && (next.getFlags() & android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (org.robolectric.Shadows.shadowOf(from).getNextStartedActivity() != null) {
                // the screens started before it
            }
            Activity cleared = Screens.open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            under.push(from);
            for (Activity gone : under) {
                gone.finish();
                Screens.cover(gone);
            }
            under.clear();
            return cleared;
        }
        Activity opened = Screens.follow(from);
        if (opened != from && !from.isFinishing()) under.push(from);
        if (opened == from && from.isFinishing() && !under.isEmpty()) return Screens.uncover(under.pop(), from);
        return opened;
    }

    /** The screen after its first answers from the server and the store, or the one it opened meanwhile, shown. */
    private static Activity show(Activity screen, int step, java.util.Deque<Activity> under) throws Exception {
        for (int i = 0; i < 20; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
            screen = follow(screen, under); // at once, as a device starts it
        }
        StringBuilder dialogs = new StringBuilder(); // the dialogs over it, and their texts
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && f.isAdded()) dialogs.append(" + ").append(f.getClass().getSimpleName());
        }
        for (android.app.Dialog dialog : Screens.dialogs(screen)) dialogs.append(" ").append(Screens.texts(dialog.getWindow().getDecorView()));
        System.out.println("== " + screen.getClass().getSimpleName() + " " + Screens.texts(screen) + dialogs
                + " -> " + Screens.png(screen, "step" + step));
        return screen;
    }
}
