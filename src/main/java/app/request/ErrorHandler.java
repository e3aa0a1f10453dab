package app.request;

import android.util.Log;

import com.mingle.twine.net.ErrorParser;

/**
 * The app's error sink: the static methods log what went wrong; an instance (TwineApplication's) turns an error
 * into the message a person reads.
 */
public class ErrorHandler {
    private static final String TAG = "Error";

    private final ErrorParser errorParser;

    public ErrorHandler(ErrorParser errorParser) {
        this.errorParser = errorParser;
    }

    /** The server's message for a failed request, else the error's own message. */
    public String getMessage(Throwable throwable) {
        return errorParser.parseError(throwable).getMessage();
    }

    public String getErrorMessage(Throwable throwable) {
        return getMessage(throwable);
    }

    public static void d(Throwable throwable) {
        Log.d(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void log(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void logWarning(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void logError(String tag, String message) {
        e(tag, message);
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void logException(Throwable throwable) {
        logError(throwable);
    }

    public static void handle(Throwable throwable) {
        logError(throwable);
    }

    public static void handleError(Throwable throwable) {
        logError(throwable);
    }

    public static void report(Throwable throwable) {
        logError(throwable);
    }
}
