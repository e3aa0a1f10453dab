/*
 * Holds a native ad and the card callback for one ad card in the swipe stack; when the card
 * becomes the head of the stack, onSwipeHead tells the callback a card is showing and passes null.
 */
package com.mingle.twine.views.adapters.viewholder.meetcard;

import com.appodeal.ads.NativeAd;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.swipe.SwipeHead;
import com.mingle.SwedishCupid.R;

/**
 * Swipe card of a native ad, placed between user cards.
 */
@Layout(R.layout.layout_native_ad_profile_full)
public class MeetCardNative {

    private final NativeAd nativeAd;
    private final MeetCardCallback callback;

    public MeetCardNative(NativeAd nativeAd, MeetCardCallback callback) {
        this.nativeAd = nativeAd;
        this.callback = callback;
    }

    @SwipeHead
    void onSwipeHead() {
        callback.onCardShown(null);
    }
}
