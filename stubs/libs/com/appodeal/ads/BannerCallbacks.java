package com.appodeal.ads;

/**
 * Stand-in for the Appodeal SDK's banner callbacks type, written for this build. The stand-in
 * Appodeal never loads an ad, so it never calls back.
 */
public interface BannerCallbacks {
}
