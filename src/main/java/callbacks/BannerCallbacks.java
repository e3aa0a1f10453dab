package callbacks;

/**
 * The banner callbacks the activity hands to the ad SDK. The app takes no action on banner
 * events, so it adds nothing to the SDK's callback type.
 */
public class BannerCallbacks implements com.appodeal.ads.BannerCallbacks {
}
