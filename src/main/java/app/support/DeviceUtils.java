/*
 * Answers questions about the device: whether it counts as low on memory (a fixed model list, or
 * total RAM below a threshold), the carrier name and the stored install id. It also builds
 * contexts that carry the language chosen in the LanguageUtils preference.
 */
package app.support;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.request.ErrorHandler;

import com.mingle.twine.TwineApplication;

import java.util.Locale;

import data.AppPreferences;

public class DeviceUtils {

    /**
     * Models that CacheFileHelper.matchesModel matches here count as low-memory whatever their
     * RAM.
     */
    private static final String[] BLACKLISTED_MODELS = {"GT-I9082", "GT-I8552", "D2533",
            "GT-I8262", "LT26i", "GT-I9060"};

    public static boolean isLowMemoryDevice(Context context) {
        String browserModel = getDeviceModel();

        for (String blacklistedModel : BLACKLISTED_MODELS) {
            if (CacheFileHelper.matchesModel(blacklistedModel, browserModel)) {
                return true;
            }
        }

        // The default passed in equals the threshold, so a memory query that throws does not by
        // itself mark the device as low-memory.
        return getTotalMemory(context, 2097152000L) < 2097152000L;
    }

    private static String getDeviceModel() {
        return Build.MODEL;
    }


    public static long getTotalMemory(Context context, long defaultValue) {
        long totalMem = defaultValue;

        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            // With no ActivityManager, the MemoryInfo stays unfilled and totalMem reads 0, which
            // the check above treats as low memory. The default is returned only when an exception
            // is thrown.
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
            }

            totalMem = memoryInfo.totalMem;
        } catch (Throwable t) {
            ErrorHandler.log(t);
        }

        return totalMem;
    }


    public static boolean isLargeStorageDevice() {
        // Both values come from TwineApplication: the device must not be flagged low-RAM and must
        // report more memory than the same threshold used in isLowMemoryDevice.
        return !TwineApplication.getInstance().isLowRamDevice() && TwineApplication.getInstance().getTotalMemory() > 2097152000L;
    }

    public static String getCarrierName(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // Any failure, including a missing TelephonyManager, is logged and yields the empty
            // string.
            return manager.getNetworkOperatorName();
        } catch (Throwable t) {
            ErrorHandler.log(t);
        }

        return "";
    }

    /**
     * The id this install sends with the user, the same one AppPreferences keeps.
     */
    public static String getDeviceId(Context context) {
        return AppPreferences.getInstance().getDeviceId(context);
    }

    /**
     * A context whose configuration carries the chosen app language.
     */
    public static Context wrapContext(Context context) {
        // Copying the configuration leaves the original context's resources unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        applyLocale(context, configuration);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Sets the chosen app language, if any, as the configuration's and the default locale.
     */
    public static void applyLocale(Context context, Configuration configuration) {
        String language = LanguageUtils.getLanguagePreference(context);
        if (!TextUtils.isEmpty(language)) {
            Locale locale = new Locale(language);
            // This changes the default locale for the whole process, not only for the returned
            // context.
            Locale.setDefault(locale);
            configuration.setLocale(locale);
        }
    }
}
