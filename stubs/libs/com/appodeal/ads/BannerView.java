package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Appodeal SDK's banner view, written for this build: a View that shows nothing,
 * since the stand-in Appodeal never loads a banner.
 */
public class BannerView extends View {
    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
