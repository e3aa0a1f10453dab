/*
 * A rewarded-video card in the swipe stack. PlaceHolderView injects the card's root view into
 * cardView and calls onResolved once the card is bound, which makes any tap call showRewardVideo;
 * onSwipeHead reports the card to the callback when it reaches the top. The host view and the
 * video count are fixed at construction, so a changed count only shows on a newly built card.
 */
package com.mingle.twine.views.adapters.viewholder.meetcard;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.swipe.SwipeHead;
import com.mindorks.placeholderview.annotations.swipe.SwipeView;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.models.eventbus.ReloadRewardVideoEvent;

import org.greenrobot.eventbus.EventBus;

import ads.AdRefresher;
import rewardlisteners.RewardedVideoListener;

/**
 * Swipe card offering a rewarded video while videos are left today; a tap plays one. Closing the
 * video posts ReloadRewardVideoEvent, on which the host rebuilds the stack.
 */
@Layout(R.layout.dialog_rewarded_video_outofcoins)
public class MeetCardRewardVideo {

    @SwipeView
    View cardView;

    private final SwipePlaceHolderView swipeView;
    private final int rewardVideoCount;
    private final MeetCardCallback callback;

    public MeetCardRewardVideo(SwipePlaceHolderView swipeView, int rewardVideoCount, MeetCardCallback callback) {
        this.swipeView = swipeView;
        this.rewardVideoCount = rewardVideoCount;
        this.callback = callback;
    }

    @Resolve
    void onResolved() {
        // The listener sits on the injected root view, so a tap anywhere on the card starts the
        // video.
        cardView.setOnClickListener(v -> showRewardVideo());
    }

    @SwipeHead
    void onSwipeHead() {
        callback.onCardShown(null);
    }

    private void showRewardVideo() {
        // A card built with a count of 0 or less never plays. The host view's context must itself
        // be an Activity, because the ad call takes one; with any other context, such as a wrapper
        // around an Activity, the tap does nothing.
        if (rewardVideoCount <= 0 || !(swipeView.getContext() instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) swipeView.getContext();
        AdRefresher.showRewardedVideo(activity, new RewardedVideoListener() {
            @Override
            public void onInitializing() {
                Toast.makeText(activity, activity.getText(R.string.tw_reward_video_is_initializing), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoClosed(boolean isRewarded) {
                // Posted whether or not isRewarded is true, so the stack is rebuilt after every
                // closed video, rewarded or not.
                EventBus.getDefault().post(new ReloadRewardVideoEvent());
            }
        });
    }
}
