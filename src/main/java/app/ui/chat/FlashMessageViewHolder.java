/*
 * Shows a flash message as a banner whose one icon tells a hidden video apart from anything else,
 * and hands banner taps to the reaction handler. The protected constructor takes the banner and
 * the icon as separate views, so a subclass can pull them from another layout type and mark the
 * bubble outgoing.
 */
package app.ui.chat;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.mingle.SwedishCupid.R;
import com.mingle.inbox.model.InboxMessage;

import app.adapters.InboxMessageAdapter;
import app.feed2.ReactionHandler;
import app.ui.viewholder.ChatMessageViewHolder;
import app.ui.viewholder.FlashMessageLayout;

/**
 * Incoming flash bubble: only a banner with the kind of its hidden content (photo or video); a tap
 * on it goes to the reaction handler, which reveals it.
 */
public class FlashMessageViewHolder extends ChatBubbleViewHolder {

    private final ImageView flashTypeImage;

    public FlashMessageViewHolder(FlashMessageLayout layout, InboxMessageAdapter.ClickListener clickListener,
                                  InboxMessageAdapter.ViewActionListener viewListener,
                                  InboxMessageAdapter.MessageListener messageListener,
                                  ReactionHandler reactionHandler, Activity activity) {
        this(layout, layout.getFlashLayout(), layout.getFlashTypeImage(), clickListener, viewListener,
                messageListener, reactionHandler, activity, false);
    }

    protected FlashMessageViewHolder(ChatMessageViewHolder layout, View flashLayout, ImageView flashTypeImage,
                                     InboxMessageAdapter.ClickListener clickListener,
                                     InboxMessageAdapter.ViewActionListener viewListener,
                                     InboxMessageAdapter.MessageListener messageListener,
                                     ReactionHandler reactionHandler, Activity activity, boolean outgoing) {
        super(layout, clickListener, viewListener, messageListener, activity, outgoing);
        this.flashTypeImage = flashTypeImage;
        // Reads the message field at tap time, so the tap acts on the latest bind; before any
        // bind, or with no handler, a tap does nothing.
        flashLayout.setOnClickListener(v -> {
            if (message != null && reactionHandler != null) {
                reactionHandler.onFlashMessageClick(message, v);
            }
        });
    }

    @Override
    protected void bindContent(InboxMessage message) {
        // A message with a video gets the platform play icon; any other message, including one
        // with a photo or no media at all, gets the gallery icon.
        flashTypeImage.setImageResource(message.getVideo() != null ? android.R.drawable.ic_media_play : R.drawable.ic_gallery);
    }
}
