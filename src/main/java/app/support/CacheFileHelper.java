package app.support;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.room.TwineRoomDatabase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import data.AppPreferences;
import data.UserDataStore;
import data.UserManager;
import sync.ConversationSyncer;

/**
 * The app's small shared helpers: the cache directory and memory, sign-out, errors shown to the
 * user, badges, spans and tints, view layout callbacks, hashing and list and value comparisons.
 */
public final class CacheFileHelper {

    private static final String TAG = "CacheFileHelper";

    /** Set while a timed dialog's countdown holds the app. */
    private static volatile boolean flag;

    private CacheFileHelper() {
    }

    // ---- cache directory and memory ----

    /**
     * The external cache directory when there is one, else the internal one.
     */
    public static File getCacheDir(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null || !(cacheDir.exists() || cacheDir.mkdirs())) {
            cacheDir = context.getCacheDir();
        }
        return cacheDir;
    }

    /** getCacheDir's path, ending with a separator, so a file name can follow it. */
    public static String getCacheDirPath(Context context) {
        return getCacheDir(context).getAbsolutePath() + File.separator;
    }

    /**
     * The name a downloaded file is cached under: the characters a file name cannot hold become
     * '_'.
     */
    public static String toCacheFileName(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /**
     * Frees the memory the image cache holds. Called after an OutOfMemoryError.
     */
    public static void trimMemory() {
        TwineApplication app = TwineApplication.getInstance();
        if (app != null) {
            Glide.get(app).trimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        }
        System.gc();
    }

    public static void handleOutOfMemory() {
        trimMemory();
    }

    /**
     * Frees the memory caches (after a layout failed to inflate for lack of memory).
     */
    public static void clearCache() {
        TwineApplication app = TwineApplication.getInstance();
        if (app != null) {
            Glide.get(app).clearMemory();
        }
        System.gc();
    }

    /**
     * Deletes the files in the cache directories and forgets the signed-in state. Called when no
     * user can be loaded.
     */
    public static void clear() {
        TwineApplication app = TwineApplication.getInstance();
        if (app == null) {
            return;
        }
        deleteContents(app.getCacheDir());
        deleteContents(app.getExternalCacheDir());
        UserDataStore.getInstance().clear(app);
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete()) {
                Log.w(TAG, "Could not delete " + file);
            }
        }
    }

    // ---- sign-out ----

    /**
     * Signs the user out on this device: deletes the stored user, what UserDataStore holds, the
     * cached feed users and the cache files, then starts the app over from its launcher screen,
     * or, with restartProcess, ends the process.
     *
     * @param restartProcess end the process instead of opening the launcher screen
     * @param clearPreferences also forget the device's settings and counters (AppPreferences)
     */
    public static void clearCache(boolean restartProcess, boolean clearPreferences) {
        TwineApplication app = TwineApplication.getInstance();
        TwineRoomDatabase.getInstance(app).userDao().deleteUser();
        UserManager.INSTANCE.clearCurrentUser();
        ConversationSyncer.clearCache();
        clear();
        if (clearPreferences) {
            AppPreferences.getInstance().clear(app);
        }
        if (restartProcess) {
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            app.startActivity(intent);
        }
    }

    /**
     * After the account was deleted (or logged out on the server): the same as clearCache.
     */
    public static void setAccountDeleted(boolean restartProcess, boolean clearPreferences) {
        clearCache(restartProcess, clearPreferences);
    }

    /**
     * The language changed: the app starts over from its launcher screen, so every screen shows it
     * (or, with restartProcess, the process ends).
     */
    public static void setRestartRequired(boolean restartProcess) {
        if (restartProcess) {
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
        TwineApplication app = TwineApplication.getInstance();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
    }

    public static void setFlag(boolean value) {
        flag = value;
    }

    // ---- errors ----

    private static String messageOf(Throwable throwable) {
        String message = throwable == null ? null : throwable.getLocalizedMessage();
        return TextUtils.isEmpty(message) && throwable != null ? throwable.getClass().getSimpleName() : message;
    }

    /** Shows the error's message in a toast. */
    public static void showError(Context context, Throwable throwable) {
        logError(context, throwable);
        showError(context, messageOf(throwable));
    }

    public static void showError(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void handleError(Context context, Throwable throwable) {
        showError(context, throwable);
    }

    /** Records the error with Crashlytics and shows its message. */
    public static void reportError(Context context, Throwable throwable) {
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
        showError(context, throwable);
    }

    /** Writes the error to the log only. */
    public static void logError(Context context, Throwable throwable) {
        Log.e(TAG, String.valueOf(messageOf(throwable)), throwable);
    }

    // ---- intents ----

    public static void sendEmail(Context context, String to, String subject, String body) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            context.startActivity(Intent.createChooser(intent, null));
        } catch (android.content.ActivityNotFoundException e) {
            logError(context, e);
        }
    }

    /** Opens this app's page in the system settings (for permissions). */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            logError(activity, e);
        }
    }

    public static void openSettings(Activity activity) {
        openAppSettings(activity);
    }

    // ---- views ----

    /**
     * Shows the count on the badge, hiding it at zero or below.
     */
    public static void setBadgeCount(TextView badge, int count) {
        if (badge == null) {
            return;
        }
        if (count > 0) {
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the action once the view has been laid out: now if it already is, else after its next
     * layout pass.
     */
    public static void runAfterLayout(final View view, final Runnable action) {
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            action.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }

    public static void doOnLayout(View view, Runnable action) {
        runAfterLayout(view, action);
    }

    /** Runs the action on the main thread after the view is attached and measured. */
    public static void runOnViewReady(View view, Runnable action) {
        view.post(action);
    }

    public static void tintSwitch(Context context, SwitchCompat switchView, int colorRes) {
        if (context == null || switchView == null) {
            return;
        }
        int[][] states = {{android.R.attr.state_checked}, {}};
        int checkedColor = ContextCompat.getColor(context, colorRes);
        int thumbOff = 0xFFF1F1F1;
        int trackOff = 0x42000000;
        switchView.setThumbTintList(new ColorStateList(states, new int[]{checkedColor, thumbOff}));
        int trackOn = (checkedColor & 0x00FFFFFF) | 0x80000000;
        switchView.setTrackTintList(new ColorStateList(states, new int[]{trackOn, trackOff}));
    }

    public static void tintDrawable(int color, Drawable drawable) {
        if (drawable != null) {
            DrawableCompat.setTint(drawable.mutate(), color);
        }
    }

    // ---- text ----

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /** The text with its HTML markup applied. */
    public static CharSequence styleText(String text) {
        return fromHtml(text);
    }

    /**
     * The text with the first occurrence of part set in the typeface's style, or null when the
     * text does not hold part.
     */
    public static SpannableStringBuilder m(String text, Typeface typeface, String part) {
        if (text == null || part == null || typeface == null) {
            return null;
        }
        int start = text.indexOf(part);
        if (start < 0) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new StyleSpan(typeface.getStyle()), start, start + part.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** Like m, but the whole text unstyled when it does not hold part. */
    public static SpannableStringBuilder boldSpanText(String text, Typeface typeface, String part) {
        SpannableStringBuilder builder = m(text, typeface, part);
        return builder != null ? builder : new SpannableStringBuilder(text);
    }

    /** The count in the digits of the context's locale. */
    public static String formatCount(Context context, int count) {
        Locale locale = context.getResources().getConfiguration().locale;
        return NumberFormat.getIntegerInstance(locale != null ? locale : Locale.getDefault()).format(count);
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // ---- ids and countries ----

    /** The SHA-256 of the text in hex. */
    public static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account id sent to the store with a purchase: the hash of the user id. */
    public static String obfuscateAccountId(String accountId) {
        return hash(accountId);
    }

    /** The upper-case ISO country code, or null when it is not one. */
    public static String normalizeCountryCode(String countryCode) {
        if (countryCode == null) {
            return null;
        }
        String code = countryCode.trim().toUpperCase(Locale.US);
        return Arrays.asList(Locale.getISOCountries()).contains(code) ? code : null;
    }

    /**
     * A country that pays in the currency (ISO 4217 code), or null when none is known.
     */
    public static String getCountryByCurrency(String currencyCode) {
        if (TextUtils.isEmpty(currencyCode)) {
            return null;
        }
        for (Locale locale : Locale.getAvailableLocales()) {
            if (TextUtils.isEmpty(locale.getCountry()) || locale.getCountry().length() != 2) {
                continue;
            }
            try {
                Currency currency = Currency.getInstance(locale);
                if (currency != null && currencyCode.equalsIgnoreCase(currency.getCurrencyCode())) {
                    return locale.getCountry();
                }
            } catch (IllegalArgumentException ignored) {
                // a region without a currency
            }
        }
        return null;
    }

    public static boolean matchesModel(String model, String deviceModel) {
        return deviceModel != null && deviceModel.toUpperCase(Locale.US).contains(model.toUpperCase(Locale.US));
    }

    // ---- comparisons ----

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Two native ads are the same when they are the same ad. */
    public static boolean isAdEqual(Object a, Object b) {
        return a == b;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    /** Equal in order; a null list is the same as an empty one. */
    public static boolean areListsEqual(List<?> a, List<?> b) {
        return ListUtilsKt.areListsEqual(a, b);
    }

    public static boolean isSameList(List<?> a, List<?> b) {
        return areListsEqual(a, b);
    }

    public static boolean listsEqual(List<?> a, List<?> b) {
        return areListsEqual(a, b);
    }
}
