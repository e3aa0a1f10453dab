/*
 * Binds an incoming text message and decides what a tap does. bindContent sets the text, records
 * in hasLink whether it contains a web URL and shows the play mark to match, and onBubbleClick
 * reads that flag later. Because the flag is written at each bind, a click always acts on the last
 * bound message: linked text opens in MediaPreviewDialog, other taps go to the base handler.
 */
package app.ui.chat;

import android.app.Activity;
import android.util.Patterns;
import android.view.View;

import com.mingle.inbox.model.InboxMessage;

import app.adapters.InboxMessageAdapter;
import app.dialog.MediaPreviewDialog;
import app.ui.viewholder.LinkMessageViewHolder;

/**
 * Incoming text bubble. A text with a link gets the play mark, and a tap on it opens the text in
 * the media preview, which plays the linked media.
 */
public class TextMessageViewHolder extends ChatBubbleViewHolder {

    private final LinkMessageViewHolder textLayout;
    /**
     * Per-bind state that a recycled holder overwrites in each bindContent call.
     */
    private boolean hasLink;

    public TextMessageViewHolder(LinkMessageViewHolder layout, InboxMessageAdapter.ClickListener clickListener,
                                 InboxMessageAdapter.ViewActionListener viewListener,
                                 InboxMessageAdapter.MessageListener messageListener, Activity activity) {
        this(layout, clickListener, viewListener, messageListener, activity, false);
    }

    protected TextMessageViewHolder(LinkMessageViewHolder layout, InboxMessageAdapter.ClickListener clickListener,
                                    InboxMessageAdapter.ViewActionListener viewListener,
                                    InboxMessageAdapter.MessageListener messageListener, Activity activity,
                                    boolean outgoing) {
        super(layout, clickListener, viewListener, messageListener, activity, outgoing);
        this.textLayout = layout;
    }

    @Override
    protected void bindContent(InboxMessage message) {
        String text = message.getText();
        textLayout.getMessageText().setText(text);
        // find() rather than matches(), so a link anywhere in the text counts: a sentence with a
        // link in its middle still sets hasLink. A null text counts as no link.
        hasLink = text != null && Patterns.WEB_URL.matcher(text).find();
        textLayout.getPlayImage().setVisibility(hasLink ? View.VISIBLE : View.GONE);
        // The thumbnail view may be absent from this layout, hence the null check. When it is
        // present it stays hidden, because a text bubble shows no picture.
        if (textLayout.getThumbnailImage() != null) {
            textLayout.getThumbnailImage().setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBubbleClick(View view) {
        if (hasLink) {
            // message is the base class's field holding the last bound message, so the preview
            // gets the same text that set hasLink.
            showPreview(MediaPreviewDialog.newTextInstance(message.getText()));
        } else {
            super.onBubbleClick(view);
        }
    }
}
