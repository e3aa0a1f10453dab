/*
 * Shows a read-only list of user tags by name in a RecyclerView, one data-binding row per tag.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UserTagItemBinding;

import com.mingle.twine.models.UserTag;

import java.util.ArrayList;
import java.util.List;

public class UserTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<UserTag> tags = new ArrayList<>();

    public UserTagAdapter(List<UserTag> tags) {
        // A null list gives an empty adapter; tags are copied into the adapter's own list, so
        // later changes to the caller's list are not shown.
        if (tags != null)
            this.tags.addAll(tags);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new UserTagViewHolder(UserTagItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserTagViewHolder vh = (UserTagViewHolder) holder;
        vh.bind(tags.get(position));
    }

    static class UserTagViewHolder extends RecyclerView.ViewHolder {

        private final UserTagItemBinding binding;

        public UserTagViewHolder(UserTagItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(UserTag tag) {
            this.binding.tagName.setText(tag.getName());
            // Applies the new text at once so a recycled row does not briefly show the previous
            // tag.
            binding.executePendingBindings();
        }
    }
}
