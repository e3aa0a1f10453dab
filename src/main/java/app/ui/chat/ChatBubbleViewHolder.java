package app.ui.chat;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mingle.SwedishCupid.R;
import com.mingle.inbox.model.InboxMessage;
import com.mingle.inbox.model.InboxUser;

import java.util.ArrayList;

import app.adapters.InboxMessageAdapter;
import app.ui.viewholder.ChatMessageViewHolder;

/**
 * Adapter-level holder of one chat bubble, around the layout holder that found its views. It does
 * what all bubbles share: the time and the sender's avatar under the last bubble of a run, "seen"
 * under one's own last message, the fade-in of a message shown for the first time, and the
 * listeners: a tap on the bubble selects the message, a long press asks for its actions, and a tap
 * on the avatar, resend or report button goes to the click listener with the row's position.
 * Subclasses fill the bubble's content.
 */
public abstract class ChatBubbleViewHolder extends RecyclerView.ViewHolder {

    protected final ChatMessageViewHolder layout;
    protected final InboxMessageAdapter.ClickListener clickListener;
    protected final InboxMessageAdapter.ViewActionListener viewListener;
    protected final InboxMessageAdapter.MessageListener messageListener;
    protected final Activity activity;
    private final boolean outgoing;
    protected InboxMessage message;
    /** Set by the adapter on outgoing bubbles only; 0 otherwise. */
    protected int conversationId;

    protected ChatBubbleViewHolder(ChatMessageViewHolder layout,
                                   InboxMessageAdapter.ClickListener clickListener,
                                   InboxMessageAdapter.ViewActionListener viewListener,
                                   InboxMessageAdapter.MessageListener messageListener,
                                   Activity activity,
                                   boolean outgoing) {
        super(layout.getRoot());
        this.layout = layout;
        this.clickListener = clickListener;
        this.viewListener = viewListener;
        this.messageListener = messageListener;
        this.activity = activity;
        this.outgoing = outgoing;

        View bubble = layout.getMessageLayout() != null ? layout.getMessageLayout() : itemView;
        bubble.setOnClickListener(v -> {
            if (message != null) {
                onBubbleClick(v);
            }
        });
        bubble.setOnLongClickListener(v -> {
            int position = getBindingAdapterPosition();
            if (viewListener == null || position == RecyclerView.NO_POSITION) {
                return false;
            }
            viewListener.onItemLongPress(v, position, outgoing);
            return true;
        });
        reportClicks(layout.getAvatarImage());
        reportClicks(layout.getResendImage());
        reportClicks(layout.getReportButton());
    }

    private void reportClicks(View view) {
        if (view != null) {
            view.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (clickListener != null && position != RecyclerView.NO_POSITION) {
                    clickListener.onViewClicked(v, position);
                }
            });
        }
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * @param itemCount    rows in the list; the last row is the newest message
     * @param nextViewType the next row's view type, -1 for the last row
     * @param isGroupEnd   true for the last bubble of a run from one sender
     * @param messageIds   ids of the messages already shown once (filled here)
     */
    public void bind(InboxMessage message, int itemCount, int nextViewType, boolean isGroupEnd, ArrayList<Long> messageIds) {
        this.message = message;
        boolean runEnd = isGroupEnd || nextViewType == -1;

        TextView timeText = layout.getTimeText();
        if (timeText != null) {
            timeText.setVisibility(runEnd ? View.VISIBLE : View.GONE);
            timeText.setText(InboxMessageAdapter.formatTimestamp(message.getCreatedAt()));
        }
        ImageView avatarImage = layout.getAvatarImage();
        if (avatarImage != null) {
            // Hidden but keeping its room, so the bubbles of a run stay aligned.
            avatarImage.setVisibility(runEnd ? View.VISIBLE : View.INVISIBLE);
            InboxUser sender = message.getSender();
            if (runEnd && sender != null) {
                Glide.with(avatarImage)
                        .load(sender.getAvatarUrl())
                        .placeholder(R.drawable.tw_small_image_holder)
                        .into(avatarImage);
            }
        }
        TextView seenText = layout.getSeenText();
        if (seenText != null) {
            // A status above 0 is a message the other side has seen.
            seenText.setVisibility(outgoing && getBindingAdapterPosition() == itemCount - 1
                    && message.getStatus() > 0 ? View.VISIBLE : View.GONE);
        }

        bindContent(message);

        if (!messageIds.contains(message.getId())) {
            messageIds.add(message.getId());
            itemView.setAlpha(0f);
            itemView.animate().alpha(1f).setDuration(200).start();
        }
    }

    protected abstract void bindContent(InboxMessage message);

    /**
     * By default the tapped message is reported as selected.
     */
    protected void onBubbleClick(View view) {
        if (messageListener != null) {
            messageListener.onMessageSelected(message);
        }
    }

    protected void showPreview(DialogFragment dialog) {
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "media_preview");
        }
    }
}
