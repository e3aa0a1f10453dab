package data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * What the app keeps about the signed-in user between launches, in SharedPreferences: whether the
 * user is signed in and active, the warning level already acknowledged, the days the daily bonus
 * and the daily set were last shown, and the ids excluded from the meet feed. Values that belong
 * to one account are kept under keys ending in that user's id. Sign-out clears it all.
 */
public class UserDataStore {

    private static final String PREFS_NAME = "user_data_store";

    private static final String KEY_SIGNED_IN = "signed_in";
    private static final String KEY_WARNING_LEVEL = "warning_level_";
    private static final String KEY_DAILY_BONUS_DAY = "daily_bonus_day_";
    private static final String KEY_DAILY_SET_DAY = "daily_set_day_";
    private static final String KEY_DAILY_SET_ENABLED = "daily_set_enabled_";
    private static final String KEY_EXCLUDED_USER_IDS = "excluded_user_ids_";

    private static final UserDataStore instance = new UserDataStore();

    /** The signed-in flag as last read from the preferences; null until first read. */
    private Boolean signedIn;

    private UserDataStore() {
    }

    public static UserDataStore getInstance() {
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public synchronized boolean isSignedIn(Context context) {
        if (signedIn == null) {
            signedIn = prefs(context).getBoolean(KEY_SIGNED_IN, false);
        }
        return signedIn;
    }

    public synchronized void setActive(Context context, boolean active) {
        signedIn = active;
        prefs(context).edit().putBoolean(KEY_SIGNED_IN, active).apply();
    }

    /**
     * Reads the signed-in flag again from the preferences.
     */
    public synchronized void refresh(Context context) {
        signedIn = prefs(context).getBoolean(KEY_SIGNED_IN, false);
    }

    /**
     * Forgets everything stored for every account: the user is signed out.
     */
    public synchronized void clear(Context context) {
        prefs(context).edit().clear().commit();
        signedIn = false;
    }

    /** The highest warning level this user has acknowledged, 0 for none. */
    public int getWarningLevel(Context context, int userId) {
        return prefs(context).getInt(KEY_WARNING_LEVEL + userId, 0);
    }

    public void acknowledgeWarning(Context context, int userId, int level) {
        prefs(context).edit().putInt(KEY_WARNING_LEVEL + userId, level).apply();
    }

    /** The day of the year the daily bonus was last shown, -1 for never. */
    public int getDailyBonusDay(Context context, int userId) {
        return prefs(context).getInt(KEY_DAILY_BONUS_DAY + userId, -1);
    }

    public void setDailyBonusDay(Context context, int userId, int day) {
        prefs(context).edit().putInt(KEY_DAILY_BONUS_DAY + userId, day).apply();
    }

    public boolean isDailySetEnabled(Context context, int userId) {
        return prefs(context).getBoolean(KEY_DAILY_SET_ENABLED + userId, true);
    }

    /** The day of the year the daily set was last shown, -1 for never. */
    public int getDailySetDay(Context context, int userId) {
        return prefs(context).getInt(KEY_DAILY_SET_DAY + userId, -1);
    }

    public void setDailySetDay(Context context, int userId, int day) {
        prefs(context).edit().putInt(KEY_DAILY_SET_DAY + userId, day).apply();
    }

    /**
     * The ids this user's meet feed leaves out, sent with each page request.
     */
    public List<Long> getExcludedUserIds(Context context, int userId) {
        Set<String> stored = prefs(context).getStringSet(KEY_EXCLUDED_USER_IDS + userId, null);
        List<Long> ids = new ArrayList<>();
        if (stored != null) {
            for (String id : stored) {
                ids.add(Long.valueOf(id));
            }
        }
        return ids;
    }
}
