/*
 * Outgoing flash bubble, built through the incoming holder's protected constructor but taking its
 * views from a banner layout type.
 */
package app.ui.chat;

import android.app.Activity;

import app.adapters.InboxMessageAdapter;
import app.feed2.ReactionHandler;
import app.ui.viewholder.FlashMessageBannerViewHolder;

/**
 * One's own flash bubble.
 */
public class RightFlashMessageViewHolder extends FlashMessageViewHolder {

    public RightFlashMessageViewHolder(FlashMessageBannerViewHolder layout, InboxMessageAdapter.ClickListener clickListener,
                                       InboxMessageAdapter.ViewActionListener viewListener,
                                       InboxMessageAdapter.MessageListener messageListener,
                                       ReactionHandler reactionHandler, Activity activity) {
        // The banner and the icon are read from this layout and passed in, because the parent's
        // public constructor accepts only a FlashMessageLayout.
        super(layout, layout.getFlashLayout(), layout.getFlashTypeImage(), clickListener, viewListener,
                messageListener, reactionHandler, activity, true);
    }
}
