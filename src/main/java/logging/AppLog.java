/*
 * Writes log lines to android.util.Log. The static methods use the fixed tag, and withTag returns
 * a Tagged logger that holds its own tag. The three static throwable methods all end in error, so
 * they produce the same output.
 */
package logging;

import android.util.Log;

/**
 * The app's log, written to android.util.Log under the tag "AppLog" or the one given to withTag.
 * Messages with arguments are formatted with String.format; others are written as they are.
 */
public class AppLog {

    private static final String TAG = "AppLog";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable throwable) {
        // String.valueOf turns a null exception message into the text "null".
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void logError(Throwable throwable) {
        error(throwable);
    }

    public static void logException(Throwable throwable) {
        error(throwable);
    }

    public static Tagged withTag(String tag) {
        return new Tagged(tag);
    }

    private static String format(String message, Object... args) {
        // With no arguments the message is written unchanged, so a '%' in it is not read as a
        // format; format("id %d", 5) gives "id 5".
        return args.length == 0 ? message : String.format(message, args);
    }

    public static class Tagged {

        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void debug(String message, Object... args) {
            Log.d(tag, format(message, args));
        }

        public void info(String message, Object... args) {
            Log.i(tag, format(message, args));
        }

        public void warn(String message, Object... args) {
            Log.w(tag, format(message, args));
        }

        public void error(String message, Object... args) {
            Log.e(tag, format(message, args));
        }

        public void exception(Throwable throwable, String message, Object... args) {
            Log.e(tag, format(message, args), throwable);
        }
    }
}
