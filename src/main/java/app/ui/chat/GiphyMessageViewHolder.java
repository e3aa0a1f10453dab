/*
 * Loads a message's media URL into the GIF image with Glide, and uses a request listener to drive
 * the spinner: each bind shows it, and the load's outcome, success or failure, hides it. The
 * constructors follow the other bubble types, with the public one making the bubble incoming.
 */
package app.ui.chat;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mingle.inbox.model.InboxMessage;

import app.adapters.InboxMessageAdapter;
import app.ui.viewholder.GifMessageViewHolder;

/**
 * Incoming GIF bubble; the spinner shows until the GIF has loaded (or failed to).
 */
public class GiphyMessageViewHolder extends ChatBubbleViewHolder {

    private final GifMessageViewHolder gifLayout;

    public GiphyMessageViewHolder(GifMessageViewHolder layout, InboxMessageAdapter.ClickListener clickListener,
                                  InboxMessageAdapter.ViewActionListener viewListener,
                                  InboxMessageAdapter.MessageListener messageListener, Activity activity) {
        this(layout, clickListener, viewListener, messageListener, activity, false);
    }

    protected GiphyMessageViewHolder(GifMessageViewHolder layout, InboxMessageAdapter.ClickListener clickListener,
                                     InboxMessageAdapter.ViewActionListener viewListener,
                                     InboxMessageAdapter.MessageListener messageListener, Activity activity,
                                     boolean outgoing) {
        super(layout, clickListener, viewListener, messageListener, activity, outgoing);
        this.gifLayout = layout;
    }

    @Override
    protected void bindContent(InboxMessage message) {
        // Shown again on every bind, since a recycled holder may have hidden it for the previous
        // message's GIF.
        gifLayout.getProgressBar().setVisibility(View.VISIBLE);
        // Loading into the same view lets Glide drop any earlier request on it, so a recycled row
        // does not end up showing the previous GIF.
        Glide.with(gifLayout.getGifImage())
                .load(message.getMediaUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        gifLayout.getProgressBar().setVisibility(View.GONE);
                        // Returning false lets Glide go on with its usual failure handling; hiding
                        // the spinner is the only extra effect.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        gifLayout.getProgressBar().setVisibility(View.GONE);
                        // False again, so Glide still puts the loaded drawable into the view
                        // itself.
                        return false;
                    }
                })
                .into(gifLayout.getGifImage());
    }
}
