package com.appodeal.ads;

import android.app.Activity;

/**
 * Stand-in for the Appodeal ads SDK (com.appodeal.ads.Appodeal), written for this build. No ad
 * network is reached and no ad is ever loaded or shown: every "is initialized / is loaded" answer
 * is false and show() shows nothing, so the callers' "not loaded" paths run.
 */
public final class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_VIEW = 64;

    private Appodeal() {}

    public static boolean isInitialized(int adTypes) {
        return false;
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    /**
     * Shows nothing; returns false.
     */
    public static boolean show(Activity activity, int adTypes, String placement) {
        return false;
    }

    public static void hide(Activity activity, int adTypes) {
    }

    public static void setBannerViewId(int bannerViewId) {
    }

    /**
     * Kept by nobody: no ad loads, so no callback is ever made.
     */
    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
    }

    /**
     * Kept by nobody: no ad loads, so no callback is ever made.
     */
    public static void setBannerCallbacks(BannerCallbacks callbacks) {
    }
}
