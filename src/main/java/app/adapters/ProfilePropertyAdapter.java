/*
 * Lists profile property values as tappable rows with two looks, one for selected values and one
 * for the rest. Selection lives in selectedProperties, and getItemViewType derives each row's look
 * from it. A tap toggles membership and calls notifyItemChanged, which makes RecyclerView rebind
 * the row with the other holder type. The listener then hears the position, and
 * getSelectedProperties exposes the result.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.twine.models.UserProfileProperty;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ClearPropertyBinding;
import app.databinding.PropertyItemBinding;

public class ProfilePropertyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Display order. Nothing adds or removes entries after construction.
     */
    private final ArrayList<UserProfileProperty> properties = new ArrayList<>();
    private final ArrayList<UserProfileProperty> selectedProperties = new ArrayList<>();
    private final PropertySelectionListener listener;

    /**
     * Both lists are copied. A pre-selected value is kept only if it equals an entry in
     * properties, so a value that is not offered is dropped. Duplicates among the selected values
     * are copied as they are.
     */
    public ProfilePropertyAdapter(@Nullable List<UserProfileProperty> properties,
                                  @Nullable List<UserProfileProperty> selectedProperties,
                                  PropertySelectionListener listener) {
        if (properties != null) {
            this.properties.addAll(properties);
        }
        if (selectedProperties != null) {
            for (UserProfileProperty property : selectedProperties) {
                if (this.properties.contains(property)) {
                    this.selectedProperties.add(property);
                }
            }
        }
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // View type 0 means selected and 1 unselected; onCreateViewHolder uses the same codes.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            ((SelectedPropertyViewHolder) holder).bind(properties.get(position));
        } else if (viewType == 1) {
            ((PropertyViewHolder) holder).bind(properties.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new SelectedPropertyViewHolder(ClearPropertyBinding.inflate(layoutInflater, parent, false));
        } else {
            return new PropertyViewHolder(PropertyItemBinding.inflate(layoutInflater, parent, false));
        }
    }

    /**
     * Returns the live internal list, not a copy. It keeps changing as the user taps, and edits
     * made through it change what getItemViewType reports.
     */
    public ArrayList<UserProfileProperty> getSelectedProperties() {
        return selectedProperties;
    }

    @Override
    public int getItemCount() {
        return properties.size();
    }

    @Override
    public int getItemViewType(int position) {
        // contains uses equals, so selection follows value equality rather than object identity.
        if (selectedProperties.contains(properties.get(position))) {
            return 0;
        }
        return 1;
    }

    class SelectedPropertyViewHolder extends RecyclerView.ViewHolder {
        private final ClearPropertyBinding binding;

        public SelectedPropertyViewHolder(ClearPropertyBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * remove drops only the first equal entry, so a value listed twice in selectedProperties
         * stays selected after one tap.
         */
        private void toggleSelection(UserProfileProperty property, View view) {
            if (selectedProperties.contains(property)) {
                selectedProperties.remove(property);
            } else {
                selectedProperties.add(property);
            }
            // The row is rebound, and because its view type has flipped, it is drawn by the other
            // holder class.
            ProfilePropertyAdapter.this.notifyItemChanged(getBindingAdapterPosition());
            if (listener != null) {
                listener.onSelectionChanged(getBindingAdapterPosition());
            }
        }

        public void bind(UserProfileProperty property) {
            binding.propertyName.setText(property.getDisplayValue());
            // The lambda captures this property. Rebinding a recycled row replaces the lambda, so
            // a tap toggles the row's current value.
            binding.getRoot().setOnClickListener((v) -> toggleSelection(property, v));
            binding.executePendingBindings();
        }
    }

    class PropertyViewHolder extends RecyclerView.ViewHolder {
        private final PropertyItemBinding binding;

        public PropertyViewHolder(PropertyItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * Same toggle as the selected holder. The two must stay in step because a row moves
         * between them on every tap.
         */
        private void toggleSelection(UserProfileProperty property, View view) {
            if (ProfilePropertyAdapter.this.selectedProperties.contains(property)) {
                ProfilePropertyAdapter.this.selectedProperties.remove(property);
            } else {
                ProfilePropertyAdapter.this.selectedProperties.add(property);
            }
            ProfilePropertyAdapter.this.notifyItemChanged(getBindingAdapterPosition());
            if (listener != null) {
                listener.onSelectionChanged(getBindingAdapterPosition());
            }
        }

        public void bind(UserProfileProperty property) {
            binding.propertyName.setText(property.getDisplayValue());
            binding.getRoot().setOnClickListener((v) -> toggleSelection(property, v));
        }
    }

    /**
     * Receives the binding position after the selection has changed and the row has been notified.
     */
    public interface PropertySelectionListener {
        void onSelectionChanged(int pos);
    }
}
