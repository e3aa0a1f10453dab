/*
 * Fills a fixed grid of cells where the first cells show the user's photos and videos and every
 * remaining cell is an add tile. getItemViewType picks type 0 for positions below the media count
 * and 1 for the rest, onCreateViewHolder inflates the matching binding, and taps are forwarded to
 * MediaActionListener as item, delete or add with the cell's current position. setMedia replaces
 * the whole list and rebinds every cell.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.models.UserMedia;
import com.mingle.twine.models.UserPhoto;
import com.mingle.twine.models.UserVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.databinding.AddMediaItemBinding;
import app.databinding.MediaItemBinding;
import app.support.GlideHelper;
import db.NetworkUtils;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface MediaActionListener {
        void onItemClick(int position);
        void onAddClick(int position);
        void onDeleteClick(int position);
    }

    /**
     * Items are copied into this list, so later changes to the caller's list are not seen until
     * setMedia runs again.
     */
    private final ArrayList<UserMedia> mediaItems = new ArrayList<>();
    private final MediaActionListener listener;

    public MediaAdapter(List<UserMedia> items, MediaActionListener listener) {
        if (items != null) {
            mediaItems.addAll(items);
        }
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMedia(List<UserMedia> items) {
        mediaItems.clear();
        if (items != null) {
            mediaItems.addAll(items);
        }
        // A change in media count shifts which cells are media and which are add tiles, so every
        // cell is rebound instead of diffing.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Type 0 is a media cell and 1 an add tile, matching getItemViewType.
        if (viewType == 0) {
            ((MediaAdapter.MediaViewHolder) holder).bind(mediaItems.get(position));
        } else if (viewType == 1) {
            ((MediaAdapter.AddMediaViewHolder) holder).bind();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            MediaItemBinding binding = MediaItemBinding.inflate(inflater, parent, false);
            return new MediaAdapter.MediaViewHolder(binding);
        } else {
            AddMediaItemBinding binding = AddMediaItemBinding.inflate(inflater, parent, false);
            return new MediaAdapter.AddMediaViewHolder(binding);
        }
    }

    @Override
    public int getItemCount() {
        // The count does not depend on the media list; e.g. with three items positions 0 to 2 are
        // media and 3 to 8 are add tiles, and with none all nine are add tiles.
        return 9;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mediaItems.size() ? 0 : 1;
    }

    class MediaViewHolder extends RecyclerView.ViewHolder {
        private final MediaItemBinding binding;

        public MediaViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(View view) {
            // The position is read when tapped, so a reused holder reports the cell it currently
            // shows.
            listener.onItemClick(getBindingAdapterPosition());
        }

        private void onDeleteClick(View view) {
            listener.onDeleteClick(getBindingAdapterPosition());
        }

        public void bind(UserMedia media) {
            String status = "";
            if (media instanceof UserVideo) {
                // Without a network, only a local file is loaded into mediaImage.
                // A local file, when its path is set and the file exists, takes priority over
                // the remote thumbnail.
                if (!TextUtils.isEmpty(media.getLocalUrl())
                        && new File(media.getLocalUrl()).exists())
                {
                    GlideHelper.getGlide(binding.mediaImage.getContext())
                            .load(media.getLocalUrl())
                            .into(binding.mediaImage);
                } else if (NetworkUtils.isNetworkAvailable(binding.mediaImage.getContext())) {
                    GlideHelper.getGlide(binding.mediaImage.getContext())
                            .load(UserVideo.getLargeThumbnailUrlOrEmpty(
                                    (UserVideo) media)
                            ).into(binding.mediaImage);
                } else {
                    // Clearing stops a recycled cell from keeping a previous item's picture when
                    // neither a local file nor the network is available.
                    GlideHelper.getGlide(binding.mediaImage.getContext()).clear(binding.mediaImage);
                }
                // The status string drives the badge below; for media that is neither a video nor
                // a photo it stays empty, which lands in the rejected branch.
                status = ((UserVideo) media).getVideoStatus();
                binding.playIcon.setVisibility(View.VISIBLE);
            } else if (media instanceof UserPhoto) {
                if (!TextUtils.isEmpty(media.getLocalUrl())
                        && new File(media.getLocalUrl()).exists()) {
                    GlideHelper.getGlide(binding.mediaImage.getContext())
                            .load(media.getLocalUrl())
                            .into(binding.mediaImage);
                } else if (NetworkUtils.isNetworkAvailable(binding.mediaImage.getContext())) {
                    GlideHelper.getGlide(binding.mediaImage.getContext())
                            .load(UserPhoto.getMediumProfileUrlOrEmpty((UserPhoto) media))
                            .into(binding.mediaImage);
                } else {
                    GlideHelper.getGlide(binding.mediaImage.getContext()).clear(binding.mediaImage);
                }
                status = ((UserPhoto) media).getPhotoStatus();
                binding.playIcon.setVisibility(View.GONE);
            }

            // Update the status
            if ("approved".equalsIgnoreCase(status)) {
                binding.statusIcon.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
            } else {
                // This hides the play icon set above, so it shows only on approved videos.
                binding.playIcon.setVisibility(View.GONE);

                // In review or rejected
                binding.statusIcon.setVisibility(View.VISIBLE);
                binding.statusText.setVisibility(View.VISIBLE);
                // "unapproved" gets white reviewing text; any other non-approved value, including
                // an empty status, gets red rejected text.
                if ("unapproved".equalsIgnoreCase(status)) {
                    binding.statusText.setTextColor(
                            ContextCompat.getColor(binding.statusText.getContext(), R.color.tw_white_color)
                    );
                    binding.statusText.setText(R.string.tw_verify_photo_reviewing_status);
                } else {
                    binding.statusText.setTextColor(
                            ContextCompat.getColor(binding.statusText.getContext(), R.color.tw_red)
                    );
                    binding.statusText.setText(R.string.tw_verify_photo_rejected_status);
                }
            }

            // Listeners are set on every bind because holders are reused across positions.
            binding.getRoot().setOnClickListener(this::onItemClick);
            binding.deleteButton.setOnClickListener(this::onDeleteClick);
            // Forces pending binding updates to run now rather than on the next frame, so the cell
            // is correct before it is measured and drawn.
            binding.executePendingBindings();
        }

    }

    class AddMediaViewHolder extends RecyclerView.ViewHolder {
        private final AddMediaItemBinding binding;

        public AddMediaViewHolder(AddMediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onAddClick(View view) {
            listener.onAddClick(getBindingAdapterPosition());
        }

        public void bind() {
            // Each add tile reports its own position, so the listener can tell which empty slot
            // was tapped.
            binding.getRoot().setOnClickListener(this::onAddClick);
        }

    }

}
