package utils;

import android.content.Context;

import com.mingle.SwedishCupid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of what a power account unlocks, in the order the feature pages show them; free chat
 * is one of them only for power-account-only channels.
 */
public final class PowerAccountFeatures {
    private static final int[] TITLES = {
            R.string.tw_plus_unlock_who_likes_me,
            R.string.tw_plus_unlock_get_featured,
            R.string.tw_plus_unlock_read_receipt,
            R.string.tw_plus_unlock_world_pass,
            R.string.tw_plus_unlock_no_ads,
            R.string.tw_plus_bonus_reward,
            R.string.tw_plus_rewind,
            R.string.tw_plus_who_viewed_me
    };

    private PowerAccountFeatures() {
    }

    public static List<String> getFeatures(Context context, boolean powerAccountOnly) {
        List<String> features = new ArrayList<>();
        if (powerAccountOnly) {
            features.add(context.getString(R.string.tw_plus_free_chat));
        }
        for (int title : TITLES) {
            features.add(context.getString(title));
        }
        return features;
    }
}
