package ads;

import com.appodeal.ads.NativeAd;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.models.ChannelSettings;
import com.mingle.twine.models.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import data.AppPreferences;
import data.UserManager;

/**
 * Native ads for the feeds, the cards and the inbox lists. Ads show only while the ads preference
 * and the channel's native-ad setting are both on; the cache holds the native ads loaded so far.
 */
public class AdManager {

    public enum AdPlacement {MEET, INBOX_CONVERSATION, INBOX_SAY_HI, VIDEOS}

    public static final class Placement {
        public static final AdPlacement MEET = AdPlacement.MEET;
    }

    private static final List<NativeAd> cache = new ArrayList<>();

    public static boolean isAdsEnabled() {
        ChannelSettings settings = channelSettings();
        return settings != null && settings.isAppodealNativeEnabled()
                && AppPreferences.getInstance().isAdsEnabledPref(TwineApplication.getInstance());
    }

    public static boolean isEnabled() {
        return isAdsEnabled();
    }

    /**
     * The number of items between two ads, from the channel settings; 0 without settings. The
     * video feed has no setting of its own and uses the meet one.
     */
    public static int getAdInterval(AdPlacement placement) {
        ChannelSettings settings = channelSettings();
        if (settings == null) {
            return 0;
        }
        switch (placement) {
            case INBOX_CONVERSATION:
                return settings.getAppodealNativesInboxMessageImpression();
            case INBOX_SAY_HI:
                return settings.getAppodealNativesInboxHiImpression();
            default:
                return settings.getAppodealNativesMeetImpression();
        }
    }

    public static int getCardInterval(AdPlacement placement) {
        return getAdInterval(placement);
    }

    public static int intervalFor(AdPlacement placement) {
        return getAdInterval(placement);
    }

    public static String getAdPlacementTag(AdPlacement placement) {
        return placement.name().toLowerCase(Locale.US);
    }

    public static synchronized boolean isNativeAdReady() {
        return isAdsEnabled() && !cache.isEmpty();
    }

    public static boolean isNativeAdLoaded() {
        return isNativeAdReady();
    }

    /**
     * The first cached ad, or null when none is ready.
     */
    public static synchronized NativeAd getNativeAd() {
        return isNativeAdReady() ? cache.get(0) : null;
    }

    /**
     * Like getNativeAd, but moves the ad to the end of the cache so the next call gives another.
     */
    public static synchronized NativeAd nextNativeAd() {
        NativeAd ad = getNativeAd();
        if (ad != null) {
            cache.remove(0);
            cache.add(ad);
        }
        return ad;
    }

    public static synchronized boolean hasCache() {
        return !cache.isEmpty();
    }

    public static synchronized void clear() {
        cache.clear();
    }

    private static ChannelSettings channelSettings() {
        User user = UserManager.INSTANCE.getCurrentUser();
        return user != null ? user.getChannelSettings() : null;
    }
}
