/*
 * Outgoing sticker bubble, reusing the parent's binding with the outgoing flag set.
 */
package app.ui.chat;

import android.app.Activity;

import app.adapters.InboxMessageAdapter;
import app.ui.viewholder.StickerMessageLayout;

/**
 * One's own sticker bubble.
 */
public class RightStickerMessageViewHolder extends StickerMessageViewHolder {

    public RightStickerMessageViewHolder(StickerMessageLayout layout, InboxMessageAdapter.ClickListener clickListener,
                                         InboxMessageAdapter.ViewActionListener viewListener,
                                         InboxMessageAdapter.MessageListener messageListener, Activity activity) {
        // True is handed to the long-press callback, so its listener can tell one's own messages
        // from received ones.
        super(layout, clickListener, viewListener, messageListener, activity, true);
    }
}
