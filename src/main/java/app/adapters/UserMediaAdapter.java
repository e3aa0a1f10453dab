/*
 * Shows up to nine of a user's photos and videos as thumbnails in a RecyclerView and reports taps
 * by position to a listener. Each bound item prefers its local file path, falls back to a remote
 * URL only while the network is connected, and otherwise clears the image. Videos show a play icon
 * and photos hide it.
 */
package app.adapters;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.models.UserMedia;
import com.mingle.twine.models.UserPhoto;
import com.mingle.twine.models.UserVideo;

import app.databinding.MediaItemBinding;
import app.support.GlideHelper;
import db.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<UserMedia> media = new ArrayList<>();
    private final OnMediaClickListener listener;

    public UserMediaAdapter(List<UserMedia> media, OnMediaClickListener listener) {
        // A null list yields no items; the entries are copied into the adapter's own list.
        if (media != null)
            this.media.addAll(media);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MediaViewHolder(MediaItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
        // The count is capped at nine, so entries from index 9 onward are held but never bound;
        // e.g. 12 media give 9 rows.
        return Math.min(media.size(), 9);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MediaViewHolder vh = (MediaViewHolder) holder;
        vh.bind(media.get(position));
    }

    class MediaViewHolder extends RecyclerView.ViewHolder {
        private final MediaItemBinding binding;

        public MediaViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final UserMedia media) {
            if (media instanceof UserVideo) {
                // A local file that exists is preferred over the remote large thumbnail and loads
                // offline too; the remote one loads only while connected, else the view is cleared.
                if (!TextUtils.isEmpty(media.getLocalUrl()) && new File(media.getLocalUrl()).exists())
                    GlideHelper.getGlide(binding.image.getContext()).load(new File(media.getLocalUrl()))
                            .into(binding.image);
                else if (NetworkUtils.isConnected(binding.image.getContext()))
                    GlideHelper.getGlide(binding.image.getContext()).load(UserVideo.getLargeThumbnailUrlOrEmpty((UserVideo) media))
                            .into(binding.image);
                else
                    GlideHelper.getGlide(binding.image.getContext()).clear(binding.image);

                binding.playIcon.setVisibility(View.VISIBLE);
            } else if (media instanceof UserPhoto) {
                // Unlike the video branch, a non-empty local path alone picks this branch, so such
                // a photo never falls back to its remote URL; the load starts only if the file
                // exists.
                if (media.getLocalUrl() != null && !TextUtils.isEmpty(media.getLocalUrl())) {
                    final File image = new File(media.getLocalUrl());
                    if (image.exists()) {
                        // The file URI string is decoded back to plain characters before Glide
                        // loads it as a string model.
                        String uri = Uri.decode(Uri.fromFile(image).toString());
                        GlideHelper.getGlide(binding.image.getContext()).load(uri)
                                .into(binding.image);
                    }
                } else if (NetworkUtils.isConnected(binding.image.getContext())) {
                    // The placeholder shows while the remote medium-size image loads.
                    GlideHelper.getGlide(binding.image.getContext()).load(UserPhoto.getMediumProfileUrlOrEmpty((UserPhoto) media))
                            .placeholder(R.drawable.profile_place_holder)
                            .into(binding.image);
                } else {
                    GlideHelper.getGlide(binding.image.getContext()).clear(binding.image);
                }
                // Hiding the play icon matters because holders are recycled and may last have
                // shown a video.
                binding.playIcon.setVisibility(View.GONE);
            }
            // The listener is reattached on each bind; it reads the position at tap time rather
            // than capturing the bound index.
            binding.getRoot().setOnClickListener(v -> onItemClicked(v));
            // Applies pending binding changes immediately rather than on the next frame.
            binding.executePendingBindings();
        }

        private void onItemClicked(View v) {
            // The listener must be non-null here; the position may be RecyclerView.NO_POSITION if
            // the holder left the adapter before the tap is handled.
            listener.onMediaClick(getBindingAdapterPosition());
        }
    }

    public interface OnMediaClickListener {
        void onMediaClick(int index);
    }
}
