/*
 * Static helpers that read the context's display metrics: dp-to-pixel scaling, and the width and
 * height those metrics report, in pixels.
 */
package app.support;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts dp to pixels and gives the screen's size in pixels.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to nearest, not down: 10dp at density 2.625 is 26.25, which is returned as 26.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
