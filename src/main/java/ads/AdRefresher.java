package ads;

import android.app.Activity;

import rewardlisteners.RewardedVideoListener;

/**
 * Keeps the state of the interstitial refresh and of the rewarded video. No ad network is linked
 * in, so no interstitial or video ever finishes loading here.
 */
public class AdRefresher {

    private static boolean interstitialEnabled;
    private static boolean started;
    private static boolean rewardedVideoLoaded;

    /**
     * Remembers whether interstitials may show and refreshes with that setting.
     */
    public static synchronized void refresh(Activity activity, boolean showInterstitial) {
        interstitialEnabled = showInterstitial;
        refresh();
    }

    /**
     * Starts a new refresh round when interstitials are allowed.
     */
    public static synchronized void refresh() {
        if (interstitialEnabled) {
            start();
        }
    }

    public static synchronized void start() {
        started = true;
    }

    public static synchronized void destroy() {
        started = false;
    }

    public static synchronized void loadRewardedVideo(Activity activity) {
        rewardedVideoLoaded = false;
    }

    /**
     * Without a loaded video the listener hears that it is still initializing and a load starts.
     */
    public static synchronized void showRewardedVideo(Activity activity, RewardedVideoListener listener) {
        if (!rewardedVideoLoaded) {
            listener.onInitializing();
            loadRewardedVideo(activity);
        }
    }
}
