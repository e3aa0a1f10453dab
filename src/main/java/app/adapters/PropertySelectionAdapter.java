/*
 * Lets the user pick profile properties from a searchable list, using three lists: every property,
 * the rows currently shown, and the selected ones. filter rebuilds the shown rows from every
 * property, keeping selected ones plus those whose display value contains the query.
 * getItemViewType makes each shown row either a selected row, whose tap removes it, or an
 * unselected row, whose tap adds it, and both report the change to OnSelectionChangedListener.
 * getSelectedProperties hands out the live selected list.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ClearPropertyBinding;
import app.databinding.PropertyItemBinding;

import com.mingle.twine.models.UserProfileProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.StringUtils;

public class PropertySelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnSelectionChangedListener {
        void onItemChanged(int position);
    }

    private final ArrayList<UserProfileProperty> allProperties = new ArrayList<>();
    private final ArrayList<UserProfileProperty> filteredProperties = new ArrayList<>();
    private final ArrayList<UserProfileProperty> selectedProperties = new ArrayList<>();
    private String searchQuery;
    private final OnSelectionChangedListener listener;

    public PropertySelectionAdapter(List<UserProfileProperty> items,
                                    List<UserProfileProperty> selectedItems,
                                    OnSelectionChangedListener listener)
    {
        if (items != null) {
            allProperties.addAll(items);
            filteredProperties.addAll(items);
        }

        if (selectedItems != null) {
            for (UserProfileProperty property : selectedItems) {
                // Selections that are not among the items, by UserProfileProperty equality, are
                // dropped.
                if (allProperties.contains(property)) {
                    selectedProperties.add(property);
                }
            }
        }

        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String query) {
        // The query is kept so a removal can rerun the same filter.
        searchQuery = query;
        filteredProperties.clear();

        // An empty query shows every property in its original order.
        if (StringUtils.isEmpty(searchQuery)) {
            filteredProperties.addAll(allProperties);
        } else {
            // Selected items always stay visible; others must match the query
            for (UserProfileProperty item : allProperties) {
                // Matching is a case-insensitive substring test under Locale.ROOT; e.g. query
                // "eng" keeps "English" and any selected item but drops an unselected "Spanish".
                if (!selectedProperties.contains(item) &&
                    !item.getDisplayValue().toLowerCase(Locale.ROOT)
                            .contains(searchQuery.toLowerCase(Locale.ROOT)))
                {
                    continue;
                }

                filteredProperties.add(item);
            }
        }

        // Filtering can add or remove any row, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            ((SelectedPropertyViewHolder) holder).bind(filteredProperties.get(position));
        } else if (viewType == 1) {
            ((UnselectedPropertyViewHolder) holder).bind(filteredProperties.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            ClearPropertyBinding binding = ClearPropertyBinding.inflate(inflater, parent, false);
            return new SelectedPropertyViewHolder(binding);
        } else {
            PropertyItemBinding binding = PropertyItemBinding.inflate(inflater, parent, false);
            return new UnselectedPropertyViewHolder(binding);
        }
    }

    @Override
    public int getItemCount() {
        return filteredProperties.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is recomputed from selection membership on each call, so a row switches layout
        // once it is notified after its selection changes.
        return selectedProperties.contains(filteredProperties.get(position)) ? 0 : 1;
    }

    public ArrayList<UserProfileProperty> getSelectedProperties() {
        // The live list is returned, so changes a caller makes to it alter what this adapter
        // treats as selected.
        return selectedProperties;
    }

    class SelectedPropertyViewHolder extends RecyclerView.ViewHolder {
        private final ClearPropertyBinding binding;

        public SelectedPropertyViewHolder(ClearPropertyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onRemoveClick(@NonNull UserProfileProperty property, View view) {
            // Read before filter runs, because refiltering rebinds every row; the listener gets
            // the position the row had when tapped.
            int position = getBindingAdapterPosition();
            selectedProperties.remove(property);
            // Refiltering lets a deselected item that does not match the current query drop out of
            // the list.
            filter(searchQuery);
            if (listener != null) {
                listener.onItemChanged(position);
            }
        }

        public void bind(@NonNull UserProfileProperty property) {
            binding.label.setText(property.getDisplayValue());
            binding.getRoot().setOnClickListener(view -> onRemoveClick(property, view));
            binding.executePendingBindings();
        }

    }

    class UnselectedPropertyViewHolder extends RecyclerView.ViewHolder {
        private final PropertyItemBinding binding;

        public UnselectedPropertyViewHolder(PropertyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onAddClick(@NonNull UserProfileProperty property, View view) {
            selectedProperties.add(property);
            // Adding does not refilter: the row stays in place, and this notification makes
            // getItemViewType return 0 so it rebinds with the selected layout.
            notifyItemChanged(getBindingAdapterPosition());
            if (listener != null) {
                listener.onItemChanged(getBindingAdapterPosition());
            }
        }

        public void bind(@NonNull UserProfileProperty property) {
            binding.label.setText(property.getDisplayValue());
            binding.getRoot().setOnClickListener(view -> onAddClick(property, view));
        }

    }

}
