/*
 * Shows a message's photo with Glide and opens it in a media preview dialog on tap. Each bind
 * stores the URL, and the click listener set once in the constructor reads it, so the preview
 * shows the photo of the message currently bound.
 */
package app.ui.chat;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.mingle.SwedishCupid.R;
import com.mingle.inbox.model.InboxMessage;

import app.adapters.InboxMessageAdapter;
import app.dialog.MediaPreviewDialog;
import app.ui.viewholder.PhotoMessageLayout;

/**
 * Incoming photo bubble; a tap opens the photo in the media preview.
 */
public class PhotoMessageViewHolder extends ChatBubbleViewHolder {

    private final PhotoMessageLayout photoLayout;
    /**
     * Null when the bound message has no photo; a tap then opens nothing.
     */
    private String photoUrl;

    public PhotoMessageViewHolder(PhotoMessageLayout layout, InboxMessageAdapter.ClickListener clickListener,
                                  InboxMessageAdapter.ViewActionListener viewListener,
                                  InboxMessageAdapter.MessageListener messageListener, Activity activity) {
        this(layout, clickListener, viewListener, messageListener, activity, false);
    }

    protected PhotoMessageViewHolder(PhotoMessageLayout layout, InboxMessageAdapter.ClickListener clickListener,
                                     InboxMessageAdapter.ViewActionListener viewListener,
                                     InboxMessageAdapter.MessageListener messageListener, Activity activity,
                                     boolean outgoing) {
        super(layout, clickListener, viewListener, messageListener, activity, outgoing);
        this.photoLayout = layout;
        layout.getPhotoImage().setOnClickListener(v -> {
            // A null or empty URL opens nothing; showPreview also skips an activity that is
            // finishing or is not a FragmentActivity.
            if (!TextUtils.isEmpty(photoUrl)) {
                showPreview(MediaPreviewDialog.newPhotoInstance(photoUrl));
            }
        });
    }

    @Override
    protected void bindContent(InboxMessage message) {
        photoUrl = message.getPhoto() != null ? message.getPhoto().getUrl() : null;
        Glide.with(photoLayout.getPhotoImage())
                .load(photoUrl)
                .placeholder(R.drawable.tw_image_holder)
                .into(photoLayout.getPhotoImage());
        // The blur overlay and its toggle are optional views; when present they are hidden on
        // every bind, so a recycled row never keeps them visible.
        if (photoLayout.getBlurImage() != null) {
            photoLayout.getBlurImage().setVisibility(View.GONE);
        }
        if (photoLayout.getBlurToggleImage() != null) {
            photoLayout.getBlurToggleImage().setVisibility(View.GONE);
        }
    }
}
