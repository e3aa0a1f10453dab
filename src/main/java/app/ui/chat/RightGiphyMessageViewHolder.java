/*
 * Outgoing GIF bubble; the loading and the spinner handling come unchanged from the parent.
 */
package app.ui.chat;

import android.app.Activity;

import app.adapters.InboxMessageAdapter;
import app.ui.viewholder.GifMessageViewHolder;

/**
 * One's own GIF bubble.
 */
public class RightGiphyMessageViewHolder extends GiphyMessageViewHolder {

    public RightGiphyMessageViewHolder(GifMessageViewHolder layout, InboxMessageAdapter.ClickListener clickListener,
                                       InboxMessageAdapter.ViewActionListener viewListener,
                                       InboxMessageAdapter.MessageListener messageListener, Activity activity) {
        // True marks the bubble outgoing, which lets the base show the seen notice on the newest
        // row.
        super(layout, clickListener, viewListener, messageListener, activity, true);
    }
}
