/*
 * Keeps an in-memory log of analytics events. Every tracking method builds its event through
 * logEvent, which joins a name and its values into one string and appends it to a shared list, and
 * getEvents hands out a copy. logEvent and getEvents both lock the class, so events from several
 * threads are appended one at a time and a reader never sees a half-added list.
 */
package analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records the app's analytics events in memory, oldest first; getEvents reads them back. Each
 * event is its name followed by its values, separated by '|'.
 */
public class Analytics {

    /**
     * Grows with each event; nothing here removes entries.
     */
    private static final List<String> events = new ArrayList<>();

    public static synchronized List<String> getEvents() {
        // A snapshot: events logged after the call do not appear in the returned list, and the
        // caller cannot change it.
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public static synchronized void logEvent(String name, Object... values) {
        StringBuilder event = new StringBuilder(name);
        for (Object value : values) {
            // Each value goes through StringBuilder.append(Object), so null becomes "null" and
            // numbers and booleans become their text. Example: trackLike(42, "feed") stores
            // "like|42|feed". With no values, only the name is stored.
            event.append('|').append(value);
        }
        events.add(event.toString());
    }

    public static void trackEvent(String name) {
        logEvent(name);
    }

    public static void logError(String message) {
        logEvent("error", message);
    }

    public static void trackScreen(String screen) {
        // trackScreen and trackScreenView store the same "screen|..." string, so the log cannot
        // tell them apart.
        logEvent("screen", screen);
    }

    public static void trackScreenView(String screen) {
        logEvent("screen", screen);
    }

    public static void trackProfileView(String source) {
        logEvent("profile_view", source);
    }

    public static void trackMatchAction(String action, int friendUserId) {
        logEvent("match_action", action, friendUserId);
    }

    public static void trackLike(int userId, String source) {
        logEvent("like", userId, source);
    }

    public static void trackCharm(int userId, String source) {
        logEvent("charm", userId, source);
    }

    public static void trackRemind() {
        logEvent("remind");
    }

    public static void trackRequireVerifiedPartner(boolean required) {
        logEvent("require_verified_partner", required);
    }

    public static void logFeedback(String feedback) {
        logEvent("feedback", feedback);
    }

    public static void logSupportFeedback(String feedback) {
        logEvent("support_feedback", feedback);
    }

    public static void logReport(String category, String report, String subreport, String freeText) {
        // Null parts still take a slot, so the four fields keep their places:
        // "report|a|b|null|text".
        logEvent("report", category, report, subreport, freeText);
    }

    public static void logLookingForFilter(String distance, String age) {
        logEvent("looking_for_filter", distance, age);
    }

    public static void logVerifyPhotoShown(String source) {
        logEvent("verify_photo_shown", source);
    }

    public static void logGetCoinsOpened(String source) {
        logEvent("get_coins_opened", source);
    }

    public static void logCoinPackageClick(String productId, String source) {
        logEvent("coin_package_click", productId, source);
    }

    public static void logCoinPackagePurchased(String productId, String source) {
        logEvent("coin_package_purchased", productId, source);
    }

    public static void logSubscriptionClick(String productId, String source) {
        logEvent("subscription_click", productId, source);
    }

    public static void logSubscriptionPurchased(String productId, String source) {
        logEvent("subscription_purchased", productId, source);
    }

    public static void trackPurchaseStart(String productId, String source) {
        logEvent("purchase_start", productId, source);
    }

    public static void trackPurchaseSuccess(String productId, String source) {
        logEvent("purchase_success", productId, source);
    }
}
