package app.support;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * The locale the context's resources are shown in.
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /** The language code of the context's current locale, e.g. "en". */
    @SuppressWarnings("deprecation")
    public static String getLanguageCode(Context context) {
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? context.getResources().getConfiguration().getLocales().get(0)
                : context.getResources().getConfiguration().locale;
        return (locale != null ? locale : Locale.getDefault()).getLanguage();
    }
}
