/*
 * Binds an incoming sticker message: the base ChatBubbleViewHolder does the shared bubble work,
 * and this subclass only loads the message's sticker URL into the layout's sticker image with
 * Glide. The protected constructor takes the outgoing flag so a subclass can reuse this binding,
 * while the public one fixes it to false.
 */
package app.ui.chat;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.mingle.inbox.model.InboxMessage;

import app.adapters.InboxMessageAdapter;
import app.ui.viewholder.StickerMessageLayout;

/**
 * Incoming sticker bubble.
 */
public class StickerMessageViewHolder extends ChatBubbleViewHolder {

    /**
     * Kept as the concrete layout type because only this holder needs the sticker image, though
     * the base class receives the same object.
     */
    private final StickerMessageLayout stickerLayout;

    public StickerMessageViewHolder(StickerMessageLayout layout, InboxMessageAdapter.ClickListener clickListener,
                                    InboxMessageAdapter.ViewActionListener viewListener,
                                    InboxMessageAdapter.MessageListener messageListener, Activity activity) {
        this(layout, clickListener, viewListener, messageListener, activity, false);
    }

    protected StickerMessageViewHolder(StickerMessageLayout layout, InboxMessageAdapter.ClickListener clickListener,
                                       InboxMessageAdapter.ViewActionListener viewListener,
                                       InboxMessageAdapter.MessageListener messageListener, Activity activity,
                                       boolean outgoing) {
        super(layout, clickListener, viewListener, messageListener, activity, outgoing);
        this.stickerLayout = layout;
    }

    @Override
    protected void bindContent(InboxMessage message) {
        // Glide is scoped to the image view itself, so the request follows that view's lifecycle,
        // and a rebind into the same view replaces the earlier request.
        Glide.with(stickerLayout.getStickerImage()).load(message.getStickerUrl()).into(stickerLayout.getStickerImage());
    }
}
