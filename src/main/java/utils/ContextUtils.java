package utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Context checks.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /**
     * False for null, and for a context whose activity is finishing or destroyed; any other context
     * is valid.
     */
    public static boolean isContextValid(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
