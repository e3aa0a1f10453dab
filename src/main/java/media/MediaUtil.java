package media;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;

/**
 * Media helpers for the players.
 */
public final class MediaUtil {

    private MediaUtil() {
    }

    /**
     * "appName/versionName (Linux;Android release) ExoPlayerLib/version", as ExoPlayer builds it.
     */
    public static String buildUserAgent(Context context, String appName) {
        return Util.getUserAgent(context, appName);
    }
}
