package com.mingle.twine;

import android.app.Application;

/**
 * The program's Application: the single instance that the screens reach through getInstance().
 */
public class TwineApplication extends Application {

    /** Read as a property by Kotlin callers (TwineApplication.instance). */
    public static TwineApplication instance;

    public static TwineApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
