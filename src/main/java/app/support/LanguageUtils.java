package app.support;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;

/**
 * The app's language: the one the user chose in the language settings, kept in
 * SharedPreferences, else the device's language when the app offers it, else English.
 */
public final class LanguageUtils {

    private static final String PREFS_NAME = "language_preference";
    private static final String KEY_LANGUAGE = "language";
    private static final String DEFAULT_LANGUAGE = "en";

    /** The languages the language settings offer, as ISO 639-1 codes. */
    private static final String[] SUPPORTED_LANGUAGES = {"en", "sv"};

    private LanguageUtils() {
    }

    public static String[] getSupportedLanguages() {
        return SUPPORTED_LANGUAGES.clone();
    }

    /**
     * Read with the given context itself, so it also works in attachBaseContext.
     */
    public static String getLanguagePreference(Context context) {
        String language = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, null);
        if (!TextUtils.isEmpty(language)) {
            return language;
        }
        String deviceLanguage = Locale.getDefault().getLanguage();
        return Arrays.asList(SUPPORTED_LANGUAGES).contains(deviceLanguage) ? deviceLanguage : DEFAULT_LANGUAGE;
    }

    public static void saveLanguagePreference(Context context, String language) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, language).apply();
    }

    /** The language's name in that language, e.g. "Svenska" for "sv". */
    public static String getDisplayName(String language) {
        Locale locale = new Locale(language);
        String name = locale.getDisplayLanguage(locale);
        return name.isEmpty() ? language : name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }
}
