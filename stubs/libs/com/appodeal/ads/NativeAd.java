package com.appodeal.ads;

/**
 * Stand-in for the Appodeal SDK's native ad type, written for this build. The stand-in Appodeal
 * loads no ad, so no instance of it ever exists.
 */
public interface NativeAd {
}
