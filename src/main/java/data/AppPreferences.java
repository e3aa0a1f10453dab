/*
 * Reads and writes device-wide values in one private SharedPreferences file through a single,
 * eagerly created instance. Every accessor opens the file through prefs(context), so the same file
 * is used whichever Context is passed. Getters return a fixed fallback when a key was never
 * written. Every write except clear is queued with apply, so later reads see it at once while it
 * reaches disk in the background. Values kept per currency or per country go under a fixed prefix
 * followed by that code.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The device's own settings and counters, kept in SharedPreferences: the device id, how often each
 * prompt was shown and when, ad counters, the age and location settings and the store's country.
 * They outlive sign-out; the signed-in user's state is in UserDataStore.
 */
public class AppPreferences {

    /**
     * Name of the preferences file; a different name would find none of the stored values, and
     * getDeviceId would make a new id.
     */
    private static final String PREFS_NAME = "app_preferences";

    /**
     * These strings are what is stored on the device; renaming one leaves its saved value unread
     * and the getter returns its fallback.
     */
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_EMAIL_PROMPT_COUNT = "email_prompt_count";
    private static final String KEY_EMAIL_PROMPT_TIME = "email_prompt_time";
    private static final String KEY_PROFESSION_DIALOG_COUNT = "profession_dialog_count";
    private static final String KEY_PROFESSION_DIALOG_TIME = "profession_dialog_time";
    private static final String KEY_REMIND_OPTION = "gender_remind_option";
    private static final String KEY_EDUCATION_SHOW_COUNT = "education_show_count";
    private static final String KEY_EDUCATION_SHOWN_TIME = "education_shown_time";
    private static final String KEY_ABOUT_YOU_SHOW_COUNT = "about_you_show_count";
    private static final String KEY_ABOUT_YOU_SHOWN_TIME = "about_you_shown_time";
    private static final String KEY_MIN_AGE = "min_age";
    private static final String KEY_MAX_AGE = "max_age";
    private static final String KEY_LOCATION_NAME = "location_name";
    private static final String KEY_LAST_LOCATION_TIME = "last_location_time";
    private static final String KEY_PENDING_MATCHED_DIALOG = "pending_matched_dialog";
    private static final String KEY_SAY_HI_CONFIRM_COUNT = "say_hi_confirm_count";
    private static final String KEY_SHOW_STORED_DIALOG = "show_stored_dialog";
    private static final String KEY_PROMPT_COUNT = "video_upload_prompt_count";
    private static final String KEY_ADS_ENABLED = "ads_enabled";
    private static final String KEY_IN_APP_UPDATE_CONFIG = "in_app_update_config";
    private static final String KEY_COUNTRY_CODE = "country_code";
    /**
     * Prefix keys: the currency or country code is appended, e.g. currency "SEK" is stored under
     * "currency_country_SEK", so each code gets its own entry.
     */
    private static final String KEY_CURRENCY_COUNTRY = "currency_country_";
    private static final String KEY_GEO_COUNTRY = "geo_country_";
    private static final String KEY_PURCHASED_PRODUCT_FLAG = "purchased_product_flag";
    private static final String KEY_PURCHASED_CREDIT_IDS = "purchased_credit_ids";
    private static final String KEY_INTERSTITIAL_COUNT = "interstitial_count";
    private static final String KEY_LAST_AD_TIME = "last_ad_time";
    private static final String KEY_FREE_UNLOCK_COUNT = "free_unlock_count";

    /** The age bounds the server accepts (User.MIN_AGE and User.MAX_AGE). */
    private static final int DEFAULT_MIN_AGE = 18;
    private static final int DEFAULT_MAX_AGE = 99;

    /** Read as a property by Kotlin callers (AppPreferences.instance). */
    public static final AppPreferences instance = new AppPreferences();

    /**
     * Private so the static instance is the only one.
     */
    private AppPreferences() {
    }

    /**
     * getInstance, get and the instance field all return the same object; it has no fields of its
     * own, so all data lives in the preferences file.
     */
    public static AppPreferences getInstance() {
        return instance;
    }

    public static AppPreferences get() {
        return instance;
    }

    /**
     * Uses the application context so the same file is opened from any caller; the platform caches
     * the SharedPreferences object per name, so calling this on each access does not reread the
     * file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Forgets every setting and counter, the device id included.
     */
    public void clear(Context context) {
        // commit writes synchronously, so the cleared file is on disk when this returns; the next
        // getDeviceId call then makes a new id.
        prefs(context).edit().clear().commit();
    }

    /**
     * A random id made on first use and kept for the life of the install.
     */
    public synchronized String getDeviceId(Context context) {
        // Synchronized so two first calls cannot each make and store a different id; the second
        // sees the value the first put in memory with apply.
        SharedPreferences prefs = prefs(context);
        String deviceId = prefs.getString(KEY_DEVICE_ID, null);
        // Null means no id was ever stored, or clear ran since.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    public int getEmailPromptCount(Context context) {
        return prefs(context).getInt(KEY_EMAIL_PROMPT_COUNT, 0);
    }

    public void setEmailPromptCount(Context context, int count) {
        prefs(context).edit().putInt(KEY_EMAIL_PROMPT_COUNT, count).apply();
    }

    public long getLastEmailPromptTime(Context context) {
        // 0 means never shown; every time getter in this class uses the same fallback.
        return prefs(context).getLong(KEY_EMAIL_PROMPT_TIME, 0);
    }

    public void setLastEmailPromptTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_EMAIL_PROMPT_TIME, time).apply();
    }

    public int getProfessionDialogCount(Context context) {
        return prefs(context).getInt(KEY_PROFESSION_DIALOG_COUNT, 0);
    }

    public void setProfessionDialogCount(Context context, int count) {
        prefs(context).edit().putInt(KEY_PROFESSION_DIALOG_COUNT, count).apply();
    }

    public void setProfessionDialogTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_PROFESSION_DIALOG_TIME, time).apply();
    }

    public void saveRemindOption(Context context, boolean remind) {
        prefs(context).edit().putBoolean(KEY_REMIND_OPTION, remind).apply();
    }

    public int getEducationShowCount(Context context) {
        return prefs(context).getInt(KEY_EDUCATION_SHOW_COUNT, 0);
    }

    public void setEducationShowCount(Context context, int count) {
        prefs(context).edit().putInt(KEY_EDUCATION_SHOW_COUNT, count).apply();
    }

    public long getEducationLastShownTime(Context context) {
        return prefs(context).getLong(KEY_EDUCATION_SHOWN_TIME, 0);
    }

    public void setEducationLastShownTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_EDUCATION_SHOWN_TIME, time).apply();
    }

    public int getAboutYouShowCount(Context context) {
        return prefs(context).getInt(KEY_ABOUT_YOU_SHOW_COUNT, 0);
    }

    public void setAboutYouShowCount(Context context, int count) {
        prefs(context).edit().putInt(KEY_ABOUT_YOU_SHOW_COUNT, count).apply();
    }

    public long getAboutYouLastShownTime(Context context) {
        return prefs(context).getLong(KEY_ABOUT_YOU_SHOWN_TIME, 0);
    }

    public void setAboutYouLastShownTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_ABOUT_YOU_SHOWN_TIME, time).apply();
    }

    public int getMinAge(Context context) {
        return prefs(context).getInt(KEY_MIN_AGE, DEFAULT_MIN_AGE);
    }

    public int getMaxAge(Context context) {
        return prefs(context).getInt(KEY_MAX_AGE, DEFAULT_MAX_AGE);
    }

    /** The age range offered by the looking-for filter: the same bounds as getMinAge/getMaxAge. */
    public int getMinAgeConfig(Context context) {
        return getMinAge(context);
    }

    public int getMaxAgeConfig(Context context) {
        return getMaxAge(context);
    }

    public String getLocationName(Context context) {
        // An empty string, not null, when no location was saved, so the result can be shown
        // without a null check.
        return prefs(context).getString(KEY_LOCATION_NAME, "");
    }

    public void setLocationName(Context context, String name) {
        prefs(context).edit().putString(KEY_LOCATION_NAME, name).apply();
    }

    public String getLocationText(Context context) {
        return getLocationName(context);
    }

    public long getLastLocationTime(Context context) {
        return prefs(context).getLong(KEY_LAST_LOCATION_TIME, 0);
    }

    public void setLastLocationTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_LAST_LOCATION_TIME, time).apply();
    }

    public boolean hasPendingMatchedDialog(Context context) {
        return prefs(context).getBoolean(KEY_PENDING_MATCHED_DIALOG, false);
    }

    public void setPendingMatchedDialog(Context context, boolean pending) {
        prefs(context).edit().putBoolean(KEY_PENDING_MATCHED_DIALOG, pending).apply();
    }

    public int getSayHiConfirmCount(Context context) {
        return prefs(context).getInt(KEY_SAY_HI_CONFIRM_COUNT, 0);
    }

    public void setSayHiConfirmCount(Context context, int count) {
        prefs(context).edit().putInt(KEY_SAY_HI_CONFIRM_COUNT, count).apply();
    }

    public boolean shouldShowStoredDialog(Context context) {
        // Defaults to true: the dialog shows until false is saved through setShowStoredDialog.
        return prefs(context).getBoolean(KEY_SHOW_STORED_DIALOG, true);
    }

    public void setShowStoredDialog(Context context, boolean show) {
        prefs(context).edit().putBoolean(KEY_SHOW_STORED_DIALOG, show).apply();
    }

    public int getPromptCount(Context context) {
        return prefs(context).getInt(KEY_PROMPT_COUNT, 0);
    }

    public void setPromptCount(Context context, int count) {
        prefs(context).edit().putInt(KEY_PROMPT_COUNT, count).apply();
    }

    public boolean isAdsEnabled(Context context) {
        // Defaults to true, so ads are on until false is stored under this key; isAdsEnabledPref
        // returns the same value.
        return prefs(context).getBoolean(KEY_ADS_ENABLED, true);
    }

    public boolean isAdsEnabledPref(Context context) {
        return isAdsEnabled(context);
    }

    /**
     * The saved in-app update state as JSON, or null.
     */
    public String getInAppUpdateConfig(Context context) {
        return prefs(context).getString(KEY_IN_APP_UPDATE_CONFIG, null);
    }

    public void setInAppUpdateConfig(Context context, String configJson) {
        // Passing null removes the stored config, because putString with null deletes the key.
        prefs(context).edit().putString(KEY_IN_APP_UPDATE_CONFIG, configJson).apply();
    }

    public String getCountryCode(Context context) {
        // Null until setCountryCode stores one.
        return prefs(context).getString(KEY_COUNTRY_CODE, null);
    }

    public void setCountryCode(Context context, String countryCode) {
        prefs(context).edit().putString(KEY_COUNTRY_CODE, countryCode).apply();
    }

    /** The country a store currency was mapped to (null when it maps to none). */
    public void saveCurrencyCountry(Context context, String currency, String countryCode) {
        // A null countryCode deletes this currency's entry instead of storing a value, so "maps to
        // none" is kept as an absent key.
        prefs(context).edit().putString(KEY_CURRENCY_COUNTRY + currency, countryCode).apply();
    }

    /** The country code normalized from the user's own country code. */
    public void setGeoCountry(Context context, String userCountryCode, String normalizedCountryCode) {
        // Keyed by the user's code, e.g. "se" is stored under "geo_country_se".
        prefs(context).edit().putString(KEY_GEO_COUNTRY + userCountryCode, normalizedCountryCode).apply();
    }

    public void setPurchasedProductFlag(Context context, boolean flagged) {
        prefs(context).edit().putBoolean(KEY_PURCHASED_PRODUCT_FLAG, flagged).apply();
    }

    /**
     * Synchronized so concurrent calls each read the set after the previous add, and no id is
     * lost.
     */
    public synchronized void markPurchased(Context context, int creditId) {
        SharedPreferences prefs = prefs(context);
        // The set returned by getStringSet must not be modified, so it is copied into a new
        // HashSet before the id is added.
        Set<String> ids = new HashSet<>(prefs.getStringSet(KEY_PURCHASED_CREDIT_IDS, new HashSet<>()));
        // Ids are kept as strings in a set. Stored {"3"} plus 5 gives {"3","5"}, and marking 3
        // again changes nothing.
        ids.add(String.valueOf(creditId));
        prefs.edit().putStringSet(KEY_PURCHASED_CREDIT_IDS, ids).apply();
    }

    public int getInterstitialCount(Context context) {
        return prefs(context).getInt(KEY_INTERSTITIAL_COUNT, 0);
    }

    public void setInterstitialCount(Context context, int count) {
        prefs(context).edit().putInt(KEY_INTERSTITIAL_COUNT, count).apply();
    }

    public boolean hasLastAdTime(Context context) {
        // contains tells an unset time apart from a stored 0; getLastAdTime returns 0 for both.
        return prefs(context).contains(KEY_LAST_AD_TIME);
    }

    public long getLastAdTime(Context context) {
        return prefs(context).getLong(KEY_LAST_AD_TIME, 0);
    }

    public void setLastAdTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_LAST_AD_TIME, time).apply();
    }

    public int getFreeUnlockCount(Context context) {
        return prefs(context).getInt(KEY_FREE_UNLOCK_COUNT, 0);
    }

    public void setFreeUnlockCount(Context context, int count) {
        // Counts are stored as given; nothing here increments them or checks their range, so
        // callers read, change and write back.
        prefs(context).edit().putInt(KEY_FREE_UNLOCK_COUNT, count).apply();
    }
}
