package com.mingle.twine;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

import app.request.ErrorHandler;

import com.mingle.twine.net.ErrorParser;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The program's Application: the single instance that the screens reach through getInstance(), holding the
 * app-wide helpers and the activity on screen.
 */
public class TwineApplication extends Application {

    /** Read as a property by Kotlin callers (TwineApplication.instance). */
    public static TwineApplication instance;

    private final ErrorParser errorParser = new ErrorParser();
    private final ErrorHandler errorHandler = new ErrorHandler(errorParser);
    private Activity currentActivity;

    public static TwineApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
    }

    public ErrorParser getErrorParser() {
        return errorParser;
    }

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public Scheduler getMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /** The activity last resumed and not yet destroyed, or null. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean isLowRamDevice() {
        return ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).isLowRamDevice();
    }

    /** The device's total memory in bytes. */
    public long getTotalMemory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem;
    }

    private final class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) currentActivity = null;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
