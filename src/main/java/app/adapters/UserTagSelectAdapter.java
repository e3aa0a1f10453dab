/*
 * Lets the user search a tag list and pick up to six tags, showing picked tags with one row layout
 * and the rest with another. Three lists share state: tags holds every tag, selectedTags the
 * picks, and filteredTags the rows shown, which filter rebuilds from the other two. Tapping an
 * unpicked row adds it and rebinds that row. Tapping a picked row removes it and reruns filter
 * with the last query. Both report the row position to the listener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mingle.twine.models.UserTag;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.databinding.ClearPropertyBinding;
import app.databinding.PropertyItemBinding;

import app.util.StringUtils;

public class UserTagSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<UserTag> tags = new ArrayList<>();
    private final ArrayList<UserTag> filteredTags = new ArrayList<>();
    private final ArrayList<UserTag> selectedTags = new ArrayList<>();
    private final TagSelectionListener listener;
    private String query;

    public interface TagSelectionListener {
        void onSelectionChanged(int position);

        void onMaxSelectionReached();
    }

    public UserTagSelectAdapter(List<UserTag> tags, List<UserTag> selectedTags, TagSelectionListener listener) {
        if (tags != null) {
            this.tags.addAll(tags);
            this.filteredTags.addAll(tags);
        }
        if (selectedTags != null) {
            for (UserTag tag : selectedTags) {
                // Selections not found in the tag list by equals are dropped, so every selected
                // tag is also in tags.
                if (this.tags.contains(tag)) {
                    this.selectedTags.add(tag);
                }
            }
        }
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(final String query) {
        this.query = query;
        this.filteredTags.clear();
        if (StringUtils.isEmpty(this.query)) {
            this.filteredTags.addAll(this.tags);
        } else {
            for (UserTag tag : this.tags) {
                // Locale.ROOT keeps lower-casing the same under every device locale.
                if (selectedTags.contains(tag) || tag.getName().toLowerCase(Locale.ROOT).contains(this.query.toLowerCase(Locale.ROOT))) {
                    this.filteredTags.add(tag);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            SelectedTagViewHolder vh = (SelectedTagViewHolder) holder;
            vh.bind(filteredTags.get(position));
        } else if (viewType == 1) {
            TagViewHolder vh = (TagViewHolder) holder;
            vh.bind(filteredTags.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new SelectedTagViewHolder(ClearPropertyBinding.inflate(inflater, parent, false));
        } else {
            return new TagViewHolder(PropertyItemBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return this.filteredTags.size();
    }

    /**
     * Type 0 marks a selected tag and type 1 an unselected one; onCreateViewHolder and
     * onBindViewHolder rely on these same two values.
     */
    @Override
    public int getItemViewType(int position) {
        UserTag tag = this.filteredTags.get(position);
        if (this.selectedTags.contains(tag)) {
            return 0;
        }
        return 1;
    }

    class TagViewHolder extends RecyclerView.ViewHolder {

        private final PropertyItemBinding binding;

        public TagViewHolder(PropertyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onAddClicked(final UserTag tag, View view) {
            // At six selections the tag is not added and the listener hears of the limit instead;
            // the row is still refreshed and onSelectionChanged still fires.
            if (selectedTags.size() < 6) {
                selectedTags.add(tag);
            } else if (listener != null) {
                listener.onMaxSelectionReached();
            }
            // Rebinding the row makes getItemViewType report type 0 for a newly selected tag, so a
            // selected-row holder takes its place.
            notifyItemChanged(getBindingAdapterPosition());
            if (listener != null) {
                listener.onSelectionChanged(getBindingAdapterPosition());
            }
        }

        public void bind(final UserTag tag) {
            this.binding.tagName.setText(tag.getName());
            binding.getRoot().setOnClickListener(v -> onAddClicked(tag, v));
        }
    }

    class SelectedTagViewHolder extends RecyclerView.ViewHolder {

        private final ClearPropertyBinding binding;

        public SelectedTagViewHolder(ClearPropertyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onRemoveClicked(final UserTag tag, View view) {
            // The position is read before filter rebuilds the list, because afterwards this row
            // may have moved or been dropped.
            int position = getBindingAdapterPosition();
            selectedTags.remove(tag);
            // Refiltering with the stored query hides the tag when its name no longer matches,
            // since only selected tags bypass the query.
            filter(query);

            if (listener != null) {
                listener.onSelectionChanged(position);
            }
        }

        public void bind(final UserTag tag) {
            this.binding.tagName.setText(tag.getName());
            binding.getRoot().setOnClickListener(v -> onRemoveClicked(tag, v));
            binding.executePendingBindings();
        }
    }

    /**
     * Returns the adapter's own list, so changes the caller makes to it alter the selection
     * directly.
     */
    public ArrayList<UserTag> getSelectedTags() {
        return selectedTags;
    }
}
