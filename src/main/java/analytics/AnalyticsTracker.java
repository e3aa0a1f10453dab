package analytics;

/**
 * The screen a like or charm came from, and the screens shown, recorded through Analytics.
 */
public class AnalyticsTracker {

    public static final String FEED_SOURCE = "feed";

    public static String source = FEED_SOURCE;

    public static void track(String screen) {
        Analytics.trackScreen(screen);
    }

    public static void trackScreen(String screen) {
        Analytics.trackScreen(screen);
    }
}
