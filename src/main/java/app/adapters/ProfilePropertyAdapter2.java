/*
 * Shows a list of profile property choices with at most one selected value. The selected row uses
 * the clear-property layout (view type 0), and the others use the plain item layout (type 1). A
 * tap changes selectedProperty and notifies the affected rows, which makes RecyclerView rebind
 * them with the holder for their new type, then reports the tapped position to
 * OnPropertySelectedListener.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mingle.twine.models.UserProfileProperty;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ClearPropertyBinding;
import app.databinding.PropertyItemBinding;

public class ProfilePropertyAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A copy of the caller's list, so later changes to that list are not seen here; a null list
     * gives an empty adapter.
     */
    private final ArrayList<UserProfileProperty> items = new ArrayList<>();
    private UserProfileProperty selectedProperty;
    /**
     * When false, tapping the selected row does not clear it; only that clear path checks this
     * flag.
     */
    private boolean selectable = true;
    private final OnPropertySelectedListener selectionListener;

    public ProfilePropertyAdapter2(List<UserProfileProperty> items, UserProfileProperty selectedProperty, OnPropertySelectedListener selectionListener) {
        if (items != null) {
            this.items.addAll(items);
        }
        this.selectedProperty = selectedProperty;
        this.selectable = true;
        this.selectionListener = selectionListener;
    }

    public ProfilePropertyAdapter2(List<UserProfileProperty> items,
                                   UserProfileProperty selectedProperty,
                                   boolean selectable,
                                   OnPropertySelectedListener selectionListener) {
        if (items != null) {
            this.items.addAll(items);
        }
        this.selectedProperty = selectedProperty;
        this.selectable = selectable;
        this.selectionListener = selectionListener;
    }

    /**
     * Never returns null: with nothing selected it returns a new property built from two empty
     * strings.
     */
    public UserProfileProperty getSelectedProperty() {
        if (selectedProperty != null) {
            return selectedProperty;
        }
        return new UserProfileProperty("", "");
    }

    @Override
    public int getItemViewType(int position) {
        if (selectedProperty != null
                && selectedProperty.equals(items.get(position))) {
            return 0;
        }

        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            ClearPropertyViewHolder linkViewHolder = (ClearPropertyViewHolder) viewHolder;
            linkViewHolder.bind(items.get(position));
        } else if (viewType == 1) {
            PropertyViewHolder linkViewHolder = (PropertyViewHolder) viewHolder;
            linkViewHolder.bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        if (viewType == 0) {
            ClearPropertyBinding itemBinding = ClearPropertyBinding.inflate(layoutInflater, viewGroup, false);
            return new ClearPropertyViewHolder(itemBinding);
        }

        PropertyItemBinding itemBinding = PropertyItemBinding.inflate(layoutInflater, viewGroup, false);
        return new PropertyViewHolder(itemBinding);
    }

    public interface OnPropertySelectedListener {
        void onPropertySelected(int position);
    }

    class ClearPropertyViewHolder extends RecyclerView.ViewHolder {
        private final ClearPropertyBinding binding;

        public ClearPropertyViewHolder(ClearPropertyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * After notifyItemChanged this row turns back to type 1, and the listener still receives
         * this row's position.
         */
        private void onClearClick(View view) {
            if (selectable) {
                selectedProperty = null;
                notifyItemChanged(getBindingAdapterPosition());

                if (selectionListener != null) {
                    selectionListener.onPropertySelected(getBindingAdapterPosition());
                }
            }
        }

        public void bind(UserProfileProperty property) {
            binding.label.setText(property.getDisplayValue());
            binding.getRoot().setOnClickListener(this::onClearClick);
            binding.executePendingBindings();
        }
    }

    class PropertyViewHolder extends RecyclerView.ViewHolder {
        private final PropertyItemBinding binding;

        public PropertyViewHolder(PropertyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The previous index is taken before selectedProperty changes. It is -1 when nothing was
         * selected or the selection is not in items, and then only the tapped row is refreshed.
         */
        private void onPropertyClick(UserProfileProperty property, View view) {
            final int prevSelected = items.indexOf(selectedProperty);
            selectedProperty = property;
            notifyItemChanged(getBindingAdapterPosition());

            if (prevSelected >= 0) {
                notifyItemChanged(prevSelected);
            }

            if (selectionListener != null) {
                selectionListener.onPropertySelected(getBindingAdapterPosition());
            }
        }

        public void bind(UserProfileProperty property) {
            binding.label.setText(property.getDisplayValue());
            // The lambda captures the bound property, so a tap reports the property this holder
            // showed at its last bind.
            binding.getRoot().setOnClickListener(v -> onPropertyClick(property, v));
        }
    }
}
