/*
 * Outgoing photo bubble; the Glide loading and the tap-to-preview behaviour come unchanged from
 * the parent.
 */
package app.ui.chat;

import android.app.Activity;

import app.adapters.InboxMessageAdapter;
import app.ui.viewholder.PhotoMessageLayout;

/**
 * One's own photo bubble.
 */
public class RightPhotoMessageViewHolder extends PhotoMessageViewHolder {

    public RightPhotoMessageViewHolder(PhotoMessageLayout layout, InboxMessageAdapter.ClickListener clickListener,
                                       InboxMessageAdapter.ViewActionListener viewListener,
                                       InboxMessageAdapter.MessageListener messageListener, Activity activity) {
        // The outgoing flag reaches the base constructor, where it gates the seen notice and is
        // passed to long-press callbacks.
        super(layout, clickListener, viewListener, messageListener, activity, true);
    }
}
