package support;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.MimeTypes;

/**
 * Finds media links in message text.
 */
public final class MediaUtils {
    private static final Pattern URL = Pattern.compile("(?i)\\bhttps?://\\S+");
    private static final Pattern VIDEO_HOST = Pattern.compile(
            "(?i)^https?://(www\\.|m\\.)?(youtube\\.com/watch|youtu\\.be/|vimeo\\.com/)");

    private MediaUtils() {
    }

    /**
     * The first link in text that points at a video (a video file name, or a video site page), or
     * null when there is none.
     */
    public static String findVideo(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Matcher matcher = URL.matcher(text);
        while (matcher.find()) {
            String url = matcher.group();
            int end = url.length();
            for (char c : new char[]{'?', '#'}) {
                int i = url.indexOf(c);
                if (i >= 0 && i < end) {
                    end = i;
                }
            }
            if (VIDEO_HOST.matcher(url).find() || MimeTypes.isVideo(url.substring(0, end))) {
                return url;
            }
        }
        return null;
    }
}
