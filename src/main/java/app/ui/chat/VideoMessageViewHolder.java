/*
 * Binds an incoming video message. bindContent loads the thumbnail URL with a placeholder, and a
 * tap on either the thumbnail or the play mark calls playVideo, which opens MediaPreviewDialog
 * with the conversation id, message id, thumbnail and video URL. The click listeners are set once
 * in the constructor, but they read the base class's message field, which changes at each bind, so
 * one listener pair serves every message the holder shows.
 */
package app.ui.chat;

import android.app.Activity;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.mingle.SwedishCupid.R;
import com.mingle.inbox.model.InboxMessage;

import app.adapters.InboxMessageAdapter;
import app.dialog.MediaPreviewDialog;
import app.ui.viewholder.VideoMessageLayout;

/**
 * Incoming video bubble: the thumbnail with a play mark; a tap plays the video in the media
 * preview.
 */
public class VideoMessageViewHolder extends ChatBubbleViewHolder {

    private final VideoMessageLayout videoLayout;

    public VideoMessageViewHolder(VideoMessageLayout layout, InboxMessageAdapter.ClickListener clickListener,
                                  InboxMessageAdapter.ViewActionListener viewListener,
                                  InboxMessageAdapter.MessageListener messageListener, Activity activity) {
        this(layout, clickListener, viewListener, messageListener, activity, false);
    }

    protected VideoMessageViewHolder(VideoMessageLayout layout, InboxMessageAdapter.ClickListener clickListener,
                                     InboxMessageAdapter.ViewActionListener viewListener,
                                     InboxMessageAdapter.MessageListener messageListener, Activity activity,
                                     boolean outgoing) {
        super(layout, clickListener, viewListener, messageListener, activity, outgoing);
        this.videoLayout = layout;
        // Both views start playback, so a tap that lands on the play mark instead of the thumbnail
        // still works.
        layout.getThumbnailImage().setOnClickListener(v -> playVideo());
        layout.getPlayImage().setOnClickListener(v -> playVideo());
    }

    @Override
    protected void bindContent(InboxMessage message) {
        // The placeholder shows while the thumbnail is loading.
        Glide.with(videoLayout.getThumbnailImage())
                .load(message.getThumbnailUrl())
                .placeholder(R.drawable.tw_image_holder)
                .into(videoLayout.getThumbnailImage());
    }

    private void playVideo() {
        // A tap before any bind, or on a message with no video or an empty video URL, does nothing
        // instead of opening an empty preview.
        if (message == null || message.getVideo() == null || TextUtils.isEmpty(message.getVideo().getUrl())) {
            return;
        }
        showPreview(MediaPreviewDialog.newVideoInstance(conversationId, message.getId(),
                message.getThumbnailUrl(), message.getVideo().getUrl()));
    }
}
