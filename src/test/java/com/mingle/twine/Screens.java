package com.mingle.twine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Drives the program in Robolectric as a person would: launch, read the screen, tap, follow new screens. */
public final class Screens {
    private Screens() {
    }

    /**
     * What a new start of the app has that an earlier test in this JVM left behind: no notice queued
     * (FragmentQueue) and no screen of that test listening to the bus (a fresh default EventBus).
     */
    public static void forgetEarlierScreens() {
        app.support.FragmentQueue.getInstance().clear();
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Holds the app's Rx timers (Rx's computation scheduler), the meet tab's startup dialogs 2 s into the main screen
     * among them, until the test moves the returned scheduler on: they come when the test says, however fast the
     * machine. closeScreens lets them go.
     */
    public static io.reactivex.schedulers.TestScheduler holdTimers() {
        io.reactivex.schedulers.TestScheduler timers = new io.reactivex.schedulers.TestScheduler();
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        return timers;
    }

    /** The device has Google Play services, as every device with the Play store: the host's shadow answers SUCCESS. */
    public static void withPlayServices() {
        ((org.robolectric.shadows.gms.common.ShadowGoogleApiAvailability) org.robolectric.shadow.api.Shadow.extract(
                com.google.android.gms.common.GoogleApiAvailability.getInstance()))
                .setIsGooglePlayServicesAvailable(com.google.android.gms.common.ConnectionResult.SUCCESS);
    }

    /**
     * The location service that a screen binds, as on a device: Robolectric binds a service only to a binder it
     * is given, so this creates the service and gives its own. closeScreens ends it (it is running until then).
     */
    public static void withLocationService() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        locationService = Robolectric.buildService(com.mingle.twine.services.ForegroundOnlyLocationService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app,
                com.mingle.twine.services.ForegroundOnlyLocationService.class), locationService.get().onBind(null));
    }

    private static org.robolectric.android.controller.ServiceController<com.mingle.twine.services.ForegroundOnlyLocationService> locationService;

    /** Starts the activity that the manifest's MAIN/LAUNCHER intent names. */
    public static Activity launch() throws ClassNotFoundException {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no LAUNCHER activity in the manifest");
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        return open(cls, main);
    }

    public static Activity open(Class<? extends Activity> cls, Intent intent) {
        org.robolectric.android.controller.ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
        Activity activity = screen.get();
        if (openedIn != RuntimeEnvironment.getApplication()) {
            // a new test (each has a new application): the earlier test's screens are not this one's
            opened.clear();
            controllers.clear();
            openedIn = RuntimeEnvironment.getApplication();
        }
        opened.add(activity);
        controllers.put(activity, screen);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /** The screens open() opened in this test, and the application they belong to. */
    private static final List<Activity> opened = new ArrayList<>();
    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    /**
     * The screen covered by another that open() opened, as the system leaves it: paused and stopped; one that has
     * finished is also destroyed. A screen already left so is left as it is.
     */
    public static void cover(Activity screen) {
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = controllers.get(screen);
        if (stage(screen) == Stage.RESUMED) controller.pause();
        if (stage(screen) == Stage.PAUSED) controller.stop();
        if (screen.isFinishing() && stage(screen) == Stage.STOPPED) controller.destroy();
    }

    /** The screen on top again once the one over it has finished: restarted and resumed; the finished one destroyed. */
    public static Activity uncover(Activity screen, Activity finished) {
        if (stage(screen) == Stage.STOPPED) controllers.get(screen).restart();
        if (stage(screen) != Stage.RESUMED) controllers.get(screen).resume();
        cover(finished);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }

    private static Stage stage(Activity screen) {
        return ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(screen);
    }
    private static android.app.Application openedIn;

    /**
     * Closes every screen that open() opened in this test, as leaving the app does (their requests and
     * timers end with them, and the location service they bound), and forgets what they left
     * (forgetEarlierScreens): the next test starts anew.
     */
    public static void closeScreens() {
        for (Activity screen : opened) {
            if (!screen.isDestroyed()) {
                androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
                screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
            }
        }
        opened.clear();
        controllers.clear();
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null); // timers a test held (holdTimers)
        if (locationService != null) {
            locationService.destroy();
            locationService = null;
        }
        forgetEarlierScreens();
    }

    /**
     * Lets the main looper run until what a person would see holds, for up to 10 s, while the app waits on
     * the server and its io threads meanwhile.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /**
     * The activity the given one started last, opened over it; or the given one when it started none. The given one
     * is covered as on a device: paused before the new one starts, then stopped, and destroyed when it finished.
     */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return from;
        if (stage(from) == Stage.RESUMED && controllers.containsKey(from)) controllers.get(from).pause();
        Activity opened = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        if (controllers.containsKey(from)) cover(from);
        return opened;
    }

    /** The screen of that class the app started, past the main screen's own (e.g. the daily set); null if none. */
    public static Intent started(Activity from, String className) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(className)) {
            next = Shadows.shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** Visible texts of the window, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View window) {
        List<String> out = new ArrayList<>();
        collect(window, out);
        return out;
    }

    /** The dialogs showing over the screen, the top one last. */
    public static List<android.app.Dialog> dialogs(Activity activity) {
        List<android.app.Dialog> over = new ArrayList<>();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.content.Context owner = dialog.getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (owner == activity && dialog.isShowing() && !over.contains(dialog)) over.add(dialog); // once, though shown again on a restart
        }
        return over;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /**
     * Taps the visible view whose id name or text is the given one, in the dialog on top or else on the screen;
     * "name=text" types text into that view.
     */
    public static void tap(Activity activity, String target) {
        View window = activity.getWindow().getDecorView();
        List<android.app.Dialog> dialogs = dialogs(activity);
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (find(dialogs.get(i).getWindow().getDecorView(), target.split("=")[0]) != null) {
                window = dialogs.get(i).getWindow().getDecorView();
                break;
            }
        }
        int eq = target.indexOf('=');
        if (eq > 0) {
            ((TextView) find(window, target.substring(0, eq))).setText(target.substring(eq + 1));
            return;
        }
        View v = find(window, target);
        if (v == null) throw new IllegalArgumentException("nothing to tap named " + target + " on " + texts(activity));
        // as a touch: a view that takes no clicks passes it to the nearest parent that does
        for (View p = v; p.getParent() instanceof View && !p.isClickable(); p = (View) p.getParent()) {
            if (((View) p.getParent()).isClickable()) v = (View) p.getParent();
        }
        v.performClick();
        settle(activity);
    }

    /** Lets the main looper run, for up to 15 s, while the app waits on the server, until a new screen opens. */
    public static void settle(Activity activity) {
        for (int i = 0; i < 150 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View find(View v, String target) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() != View.NO_ID) {
            try {
                if (v.getResources().getResourceEntryName(v.getId()).equals(target) && onScreen(v)) return v;
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (v instanceof TextView && target.contentEquals(((TextView) v).getText()) && onScreen(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) { // the child drawn on top first, as a touch goes
                View f = find(g.getChildAt(i), target);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Whether the view is across from the window and each of its parents: a pager's other pages are not; what a
     * person scrolls up or down to is.
     */
    private static boolean onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int left = at[0], right = at[0] + v.getWidth();
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            ((View) p).getLocationInWindow(at);
            left = Math.max(left, at[0]);
            right = Math.min(right, at[0] + ((View) p).getWidth());
        }
        return left < right;
    }

    /** Draws the window and the dialogs shown over it into target/screens/NAME.png and returns the file. */
    public static File png(Activity activity, String name) throws java.io.IOException {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 720, h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (android.app.Dialog dialog : dialogs(activity)) {
            View window = dialog.getWindow().getDecorView();
            android.graphics.Rect at = new android.graphics.Rect();
            android.view.Gravity.apply(dialog.getWindow().getAttributes().gravity, window.getWidth(), window.getHeight(),
                    new android.graphics.Rect(0, 0, w, h), at);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
