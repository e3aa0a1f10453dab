/*
 * An upgrade card in the swipe stack: once bound, a tap anywhere on the injected root view opens
 * the upgrade screen, and reaching the head of the stack reports the card to the callback with
 * null.
 */
package com.mingle.twine.views.adapters.viewholder.meetcard;

import android.view.View;

import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.swipe.SwipeHead;
import com.mindorks.placeholderview.annotations.swipe.SwipeView;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.poweraccount.PowerAccountActivity;

/**
 * Swipe card that offers the power account to a free user; a tap opens the upgrade screen.
 */
@Layout(R.layout.layout_upgrade_account_looking_for_countries)
public class MeetCardUpgradeAccount {

    @SwipeView
    View cardView;

    private final SwipePlaceHolderView swipeView;
    private final MeetCardCallback callback;

    public MeetCardUpgradeAccount(SwipePlaceHolderView swipeView, MeetCardCallback callback) {
        this.swipeView = swipeView;
        this.callback = callback;
    }

    @Resolve
    void onResolved() {
        // The tag passed to createIntent differs from the one the sale-event card passes;
        // otherwise the two taps are the same.
        cardView.setOnClickListener(v -> swipeView.getContext().startActivity(
                PowerAccountActivity.createIntent(swipeView.getContext(), "meet_card_upgrade")));
    }

    @SwipeHead
    void onSwipeHead() {
        callback.onCardShown(null);
    }
}
