/*
 * Classifies a file name by its last extension, lowercased, against fixed lowercase sets.
 */
package media;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells a media file's kind from its name's extension; a null name or one without an extension is
 * none of them.
 */
public final class MimeTypes {
    private static final Set<String> IMAGE_EXTENSIONS = new HashSet<>(
            Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"));
    private static final Set<String> VIDEO_EXTENSIONS = new HashSet<>(
            Arrays.asList("mp4", "m4v", "3gp", "3gpp", "3g2", "webm", "mkv", "mov", "ts", "avi"));

    private MimeTypes() {
    }

    public static boolean isGif(String fileName) {
        // The constant comes first, so a missing extension yields false.
        return "gif".equals(extensionOf(fileName));
    }

    public static boolean isImage(String fileName) {
        return IMAGE_EXTENSIONS.contains(extensionOf(fileName));
    }

    public static boolean isVideo(String fileName) {
        return VIDEO_EXTENSIONS.contains(extensionOf(fileName));
    }

    private static String extensionOf(String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        // Uses the last dot: "clip.backup.MP4" gives "mp4". A trailing dot gives "", which is in
        // no set, and Locale.US keeps lowercasing the same in every locale.
        return dot < 0 ? null : fileName.substring(dot + 1).toLowerCase(Locale.US);
    }
}
