/*
 * Shows blocked users as rows with a round thumbnail, a display name and a verified badge. Row
 * taps and unblock-button taps go to a BlockedUserListener, which gets the row's adapter position.
 * Callers push data through setUsers, which hands a fresh copy to ListAdapter so the supplied
 * DiffUtil callback can diff it against the previous list. getUserAt then maps a reported position
 * back to its FeedUser.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.UserPhoto;
import com.mingle.twine.models.UserVideo;

import app.databinding.BlockedUserItemBinding;
import app.support.GlideHelper;

import db.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class BlockedUsersAdapter extends ListAdapter<FeedUser, BlockedUsersAdapter.BlockedUserViewHolder> {
    private final BlockedUserListener listener;

    public BlockedUsersAdapter(DiffUtil.ItemCallback<FeedUser> diffCallback, BlockedUserListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BlockedUserViewHolder holder, int position) {
        // Positions outside the current list are skipped rather than passed to getItem.
        if (position >= 0 && position < getItemCount()) {
            holder.bind(getItem(position));
        }
    }

    @NonNull
    @Override
    public BlockedUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_blocked_user_item, parent, false);
        return new BlockedUserViewHolder(v);
    }

    /**
     * Returns null for any position outside 0..getItemCount()-1, e.g. RecyclerView.NO_POSITION
     * (-1), so callers must check for null.
     */
    public FeedUser getUserAt(int pos) {
        return pos >= 0 && pos < getItemCount() ? getItem(pos) : null;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise a copy is submitted, because
     * ListAdapter skips a submit whose list is the same instance as the current one; the caller
     * can then keep editing its own list without changing what is displayed.
     */
    public void setUsers(List<FeedUser> users) {
        if (users != null) {
            submitList(new ArrayList<>(users));
        }
    }

    public class BlockedUserViewHolder extends RecyclerView.ViewHolder {
        private final BlockedUserItemBinding binding;

        public BlockedUserViewHolder(View itemView) {
            super(itemView);
            binding = BlockedUserItemBinding.bind(itemView);
            // Both listeners are set once per holder. The handlers read the position at tap time,
            // so a recycled row reports its current item.
            binding.getRoot().setOnClickListener(this::handleRowClick);
            binding.unblockButton.setOnClickListener(this::handleUnblockClick);
        }

        private void handleRowClick(View membersBtn) {
            int pos = getAdapterPosition();
            // NO_POSITION means the row was removed or its position is not known yet, for example
            // during an update, so the tap is dropped.
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onRowClick(membersBtn, getAdapterPosition());
            }
        }

        private void handleUnblockClick(View membersBtn) {
            int pos = getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onUnblockClick(membersBtn, getAdapterPosition());
            }
        }

        void bind(FeedUser user) {
            // Cancels any load still pending for the row's previous user and shows the placeholder
            // first, so a recycled row does not keep the old thumbnail while the new one loads.
            GlideHelper.getGlide(binding.userImage.getContext()).clear(binding.userImage);
            binding.userImage.setImageResource(R.drawable.tw_small_image_holder);
            // With no network no load starts and the placeholder set above remains. A primary
            // photo wins over a primary video, and with neither the placeholder also remains.
            if (NetworkUtils.isNetworkAvailable(binding.userImage.getContext())) {
                if (user.getPrimaryPhoto() != null) {
                    GlideHelper.getGlide(binding.userImage.getContext())
                            .load(UserPhoto.getThumbnail(user.getPrimaryPhoto()))
                            .error(R.drawable.tw_small_image_holder)
                            .placeholder(R.drawable.tw_small_image_holder)
                            .circleCrop()
                            .into(binding.userImage);
                } else if (user.getPrimaryVideo() != null) {
                    GlideHelper.getGlide(binding.userImage.getContext())
                            .load(UserVideo.getThumbnail(user.getPrimaryVideo()))
                            .error(R.drawable.tw_small_image_holder)
                            .placeholder(R.drawable.tw_small_image_holder)
                            .circleCrop()
                            .into(binding.userImage);
                }
            }

            binding.userName.setText(user.getDisplayName());
            // GONE rather than INVISIBLE, so unverified rows reserve no space for the badge.
            binding.verifiedIcon.setVisibility(user.isVerified() ? View.VISIBLE : View.GONE);
        }
    }

    public interface BlockedUserListener {
        void onRowClick(View view, int pos);

        void onUnblockClick(View view, int pos);
    }
}
