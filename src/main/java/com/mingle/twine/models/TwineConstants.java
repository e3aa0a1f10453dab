/*
 * Shared static constants: request parameter names, push payload keys, format strings, size
 * limits, time spans in milliseconds, and two maps from gender values to string resource ids. The
 * class holds no instance state.
 */
package com.mingle.twine.models;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.AppConfig;

import java.util.HashMap;

public class TwineConstants {
    public static final int MAX_TIME_DISPLAY_SAY_HI_CONFIRM_DIALOG = 1;

    public static final String RICH_PACKAGE_TYPE_PA = "pa";
    public static final String RICH_PACKAGE_TYPE_COIN = "coin";

    public static final String EXTRA_LATITUDE = "EXTRA_LATITUDE";
    public static final String EXTRA_LONGITUDE = "EXTRA_LONGITUDE";

    /**
     * Time units are milliseconds computed as longs: MINUTE is 60,000, HOUR 3,600,000 and DAY
     * 86,400,000.
     */
    public static final long SECOND = 1000;
    public static final long MINUTE = SECOND * 60;
    public static final long HOUR = MINUTE * 60;
    public static final long DAY = HOUR * 24;
    /**
     * With AppConfig.DEBUG set this is 10 * 1000 = 10,000 ms; otherwise it is one hour, 3,600,000
     * ms.
     */
    public static final long REFRESH_LOCATION_TIME = AppConfig.DEBUG ? 10 * SECOND : HOUR;
    /**
     * 60 * 86,400,000 = 5,184,000,000 ms, which is beyond the int range. It fits only because DAY
     * is a long, so the product is computed as a long.
     */
    public static final long OUT_DATE_USER_TIME = 60 * DAY;

    public static final long CLICK_VIEW_THRESHOLD = 600L;
    public static final String PARAM_FILE = "file";
    public static final int MAX_PHOTO_VERIFICATION_SIZE = 500;
    public static final String FAQ_LINK = "%s/info/%s/faq";

    public static final String PAGE_KEY_PARAM = "page";

    /**
     * Relative path with two %s slots for String.format: the first sits in the path after "/info/"
     * and the second is the language_preference query value.
     */
    public static final String PLUS_POLICY_URL = "/info/%s/subscription?device_type=android_phone&rich_package=true&language_preference=%s";
    /**
     * Wraps the %s argument as the body of an HTML page whose CSS sets the body text color to
     * #ffffff.
     */
    public static final String GDPR_HTML_FORMAT = "<html><head><style type=\"text/css\">body{color: #ffffff}</style></head><body>%s</body></html>";

    public static final String CHECK_MATCHED_PARAM = "check_matched";
    public static final String DURATION_PARAM = "duration";
    public static final String RECEIVER_ID_PARAM = "receiver_id";
    public static final String STARTING_AFTER_PARAM = "starting_after";
    public static final String PARAM_LOAD_MY_FANS_COUNT = "load_my_fans_count";
    public static final String PARAM_LOAD_WHO_VIEWED_ME_COUNT = "load_who_viewed_me_count";
    public static final String CHECK_UNLOCK_VIEWED_ME_VISIBLE = "check_unlock_who_viewed_me_visible";
    public static final String PARAM_CHARM_OPTION = "charm_option";

    public static final String PARAM_SUPPORT_ON_OFF_UNLOCK_FANS_BY_COIN = "support_on_off_unlocked_fans_by_coin";
    public static final String PARAM_SUPPORT_RANDOM_SAMPLE_PHOTO = "support_random_sample_photo";
    public static final String PARAM_LOAD_SALE_EVENT_CAMPAIGN = "load_campaign";

    /*
     * GCM constants
     * */
    public static final String GCM_MESSAGE_TYPE = "n_type";
    public static final String GCM_CONVERSATION_COUNT = "notification_count";
    public static final String GCM_CONVERSATION_ID = "conversation_id";
    public static final String GCM_MESSAGE = "message";
    public static final String GCM_MEDIA_URL = "media-url";

    public static final String IS_RATING_APP = "is_rating_app";

    public static final int FEEDBACK_TYPE_DEFAULT = 0;
    public static final int FEEDBACK_TYPE_DELETE_ACCOUNT = 1;
    public static final String FEEDBACK_TYPE = "feedback_type";

    public static final String INTERACTION_INFO_PARAM = "interaction_info";

    /**
     * Maps a gender value ("male", "female", "both") to the resource id of its display label, and
     * get returns null for any other key. The puts run in the instance initializer of an anonymous
     * HashMap subclass. The field is not final, so other code can replace or modify the map.
     */
    public static HashMap<String, Integer> GENDER_MAP = new HashMap<String, Integer>() {
        {
            put("male", R.string.tw_gender_man);
            put("female", R.string.tw_gender_woman);
            put("both", R.string.tw_gender_both);
        }
    };
    /**
     * Same keys as GENDER_MAP but pointing at the plural labels, while "both" uses the same
     * resource in both maps.
     */
    public static HashMap<String, Integer> GENDER_LOOKING_FOR_MAP = new HashMap<String, Integer>() {
        {
            put("male", R.string.tw_gender_men);
            put("female", R.string.tw_gender_women);
            put("both", R.string.tw_gender_both);
        }
    };

    /**
     * "%%" is an escaped percent sign, so String.format with 42 gives "42%".
     */
    public static final String PERCENT_PROGRESS_FORMAT = "%d%%";

    /**
     * Two integers separated by a slash, so 3 and 10 give "3/10".
     */
    public static final String MEDIA_PAGE_FORMAT = "%d/%d";
    public static final String DEFAULT_SHOW_FILTER_COUNTRY = "default_show_filter_country";
    public static final String PARAM_LIKE_HI_TRACKING_VIDEO_ID = "video_id";
    public static final String PARAM_LIKE_HI_TRACKING_SCREEN = "screen";
    public static final String DEFAULT_PHOTO_EXTENSION = ".jpg";
    public static final String DEFAULT_VIDEO_EXTENSION = ".mp4";
    public static final int MAX_PHOTO_SIZE = 1280;
}
