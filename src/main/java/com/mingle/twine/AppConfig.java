package com.mingle.twine;

/**
 * Build flags.
 */
public final class AppConfig {

    /** True only in development builds: shorter timers (TwineConstants) and more logging. */
    public static final boolean DEBUG = false;

    private AppConfig() {
    }
}
