package com.mingle.twine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

    /** The screen covered by another that open() opened, as the system leaves it: paused and stopped. */
    public static void cover(Activity screen) {
        controllers.get(screen).pause().stop();
    }

    /** The screen on top again once the one over it has finished: restarted and resumed. */
    public static void uncover(Activity screen) {
        controllers.get(screen).restart().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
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

    /** The activity the given one started last, opened; or the given one when it started none. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return from;
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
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
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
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

    /** Taps the visible view whose id name or text is the given one; "name=text" types text into that view. */
    public static void tap(Activity activity, String target) {
        int eq = target.indexOf('=');
        if (eq > 0) {
            ((TextView) find(activity.getWindow().getDecorView(), target.substring(0, eq))).setText(target.substring(eq + 1));
            return;
        }
        View v = find(activity.getWindow().getDecorView(), target);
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
                if (v.getResources().getResourceEntryName(v.getId()).equals(target)) return v;
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (v instanceof TextView && target.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), target);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Draws the window into target/screens/NAME.png and returns the file. */
    public static File png(Activity activity, String name) throws java.io.IOException {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 720, h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
