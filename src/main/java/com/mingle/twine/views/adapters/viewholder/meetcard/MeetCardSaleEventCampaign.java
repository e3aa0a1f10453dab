/*
 * Builds the sale-event card when it is bound: onResolved sets a tap that opens the upgrade
 * screen, then, if a campaign was given, appends an optional banner image and a description under
 * the layout's first child and tints that child's first view in the campaign color. A null
 * campaign leaves the layout as inflated but still tappable.
 */
package com.mingle.twine.views.adapters.viewholder.meetcard;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.swipe.SwipeHead;
import com.mindorks.placeholderview.annotations.swipe.SwipeView;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.poweraccount.PowerAccountActivity;
import com.mingle.twine.models.SaleEventCampaign;

/**
 * Swipe card of the running sale event: its banner and description under the card's title, in the
 * campaign's color; a tap opens the upgrade screen.
 */
@Layout(R.layout.layout_sale_event_campaign_card)
public class MeetCardSaleEventCampaign {

    @SwipeView
    View cardView;

    private final SwipePlaceHolderView swipeView;
    private final SaleEventCampaign campaign;
    private final MeetCardCallback callback;

    public MeetCardSaleEventCampaign(SwipePlaceHolderView swipeView, SaleEventCampaign campaign, MeetCardCallback callback) {
        this.swipeView = swipeView;
        this.campaign = campaign;
        this.callback = callback;
    }

    @Resolve
    void onResolved() {
        // Set before the null check, so the card opens the upgrade screen even when there is no
        // campaign.
        cardView.setOnClickListener(v -> swipeView.getContext().startActivity(
                PowerAccountActivity.createIntent(swipeView.getContext(), "meet_card_sale_event")));
        if (campaign == null) {
            return;
        }
        // The card's layout holds the title only; the campaign's own parts are added under it.
        LinearLayout content = (LinearLayout) ((ViewGroup) cardView).getChildAt(0);
        // The banner is added only when the URL is neither null nor empty; the description below
        // is added in every other case too, even with a null text.
        if (!TextUtils.isEmpty(campaign.getBannerUrl())) {
            ImageView banner = new ImageView(content.getContext());
            banner.setAdjustViewBounds(true);
            // Full width together with adjustViewBounds lets the banner's height follow the
            // image's aspect ratio once Glide has loaded it.
            content.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Glide.with(banner).load(campaign.getBannerUrl()).into(banner);
        }
        TextView description = new TextView(content.getContext());
        description.setText(campaign.getDescription());
        description.setTextSize(16);
        content.addView(description);
        try {
            // Child 0 of content is still the title, because the banner and description were
            // appended after it; Color.parseColor throws IllegalArgumentException on an unknown
            // value, which the catch below absorbs.
            if (!TextUtils.isEmpty(campaign.getColor())) {
                ((TextView) content.getChildAt(0)).setTextColor(Color.parseColor(campaign.getColor()));
            }
        } catch (IllegalArgumentException e) {
            // A missing or malformed color keeps the layout's own.
        }
    }

    @SwipeHead
    void onSwipeHead() {
        callback.onCardShown(null);
    }
}
