/*
 * A square grid cell that shows one media Item as a cropped thumbnail, a GIF badge and, for
 * videos, a duration label. The owner calls setGridPosition and then bind for each item. bind
 * refreshes the badge, starts the thumbnail load sized from the grid position, and sets the
 * duration text. Taps on the thumbnail go to the registered listener, together with the item and
 * the stored view holder.
 */
package com.mingle.twine.gallery.ui.widget;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.gallery.entity.Item;

import image.ImageOptions;

import app.support.GlideHelper;

public class MediaGrid extends SquareFrameLayout implements View.OnClickListener {

    private ImageView thumbnailView;
    private ImageView gifBadgeView;
    private TextView durationView;

    private Item media;
    private GridPosition gridPosition;

    private OnMediaGridClickListener clickListener;

    public MediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.media_grid_content, this, true);

        thumbnailView = findViewById(R.id.iv_media_thumbnail);
        gifBadgeView = findViewById(R.id.ivGif);
        durationView = findViewById(R.id.iv_video_duration);

        // Only the thumbnail gets this listener, so onClick only has to match that one view.
        thumbnailView.setOnClickListener(this);
    }

    /**
     * The media is on the device, so it loads offline too. gridPosition.position is used as both
     * the requested width and height.
     */
    private void loadThumbnail() {
        GlideHelper.getGlide(getContext())
                .asBitmap()
                .load(media.getUri())
                .apply(new ImageOptions().resize(gridPosition.position, gridPosition.position)
                        .placeholder(R.drawable.ic_gallery).centerCrop())
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(thumbnailView);
    }

    private void updateDuration() {
        if (media.isVideo()) {
            durationView.setVisibility(VISIBLE);
            // duration is in milliseconds and formatElapsedTime takes seconds. So 75000 ms becomes
            // 75 s and shows as 01:15, and integer division drops any leftover milliseconds.
            durationView.setText(DateUtils.formatElapsedTime(media.duration / 1000));
        } else {
            durationView.setVisibility(GONE);
        }
    }

    /**
     * setGridPosition must be called first, because loadThumbnail reads gridPosition.position and
     * would throw on a null position.
     */
    public void bind(Item media) {
        this.media = media;
        updateGifBadge();
        loadThumbnail();
        updateDuration();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps are ignored. gridPosition must be set, because its view holder
        // is passed on.
        if (clickListener != null) {
            if (v == thumbnailView) {
                clickListener.onMediaClick(media, gridPosition.viewHolder);
            }
        }
    }

    private void updateGifBadge() {
        gifBadgeView.setVisibility(media.isGif() ? VISIBLE : GONE);
    }

    public void setGridPosition(GridPosition position) {
        this.gridPosition = position;
    }

    public Item getMedia() {
        return media;
    }

    public void setOnMediaGridClickListener(OnMediaGridClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Pairs the value used as the thumbnail's width and height with the view holder that is handed
     * back on click.
     */
    public static class GridPosition {
        int position;
        RecyclerView.ViewHolder viewHolder;

        public GridPosition(int index, RecyclerView.ViewHolder viewHolder) {
            this.position = index;
            this.viewHolder = viewHolder;
        }
    }

    public interface OnMediaGridClickListener {
        void onMediaClick(Item item, RecyclerView.ViewHolder viewHolder);
    }

}
