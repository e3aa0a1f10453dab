package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Appodeal SDK's native ad view, written for this build: a frame that shows
 * nothing, since the stand-in Appodeal never loads a native ad.
 */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerView(NativeAd nativeAd, String placement) {
    }

    public void unregisterViewForInteraction() {
    }
}
