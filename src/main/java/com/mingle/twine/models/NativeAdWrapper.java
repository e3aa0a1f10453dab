package com.mingle.twine.models;

import com.appodeal.ads.NativeAd;

/**
 * One row of a list that mixes content items with native ads: holds either the content or the ad.
 * The feed adapters call the content their user (getUser, hasUser) and the ad getAd.
 */
public class NativeAdWrapper<T> {
    private final T content;
    private final NativeAd nativeAd;

    public NativeAdWrapper(T content) {
        this.content = content;
        this.nativeAd = null;
    }

    public NativeAdWrapper(NativeAd nativeAd) {
        this.content = null;
        this.nativeAd = nativeAd;
    }

    public boolean isContent() {
        return content != null;
    }

    public T getContent() {
        return content;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public boolean isAd() {
        return nativeAd != null;
    }

    public boolean hasUser() {
        return isContent();
    }

    public T getUser() {
        return content;
    }

    public NativeAd getAd() {
        return nativeAd;
    }
}
