/*
 * Shows profile properties as rows whose layout depends on whether the row is the selected one,
 * and keeps that selection in one field compared with equals. A row click goes through select,
 * which updates the field, asks RecyclerView to rebind the rows whose view type changed, then
 * tells the listener the clicked position. Because getItemViewType reads the field, a rebind after
 * a change swaps the row to the other layout.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.twine.models.UserProfileProperty;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ClearPropertyBinding;
import app.databinding.PropertyItemBinding;

/**
 * Profile properties of which at most one is selected. The selected row uses view type 0 with the
 * ClearPropertyBinding layout, the others type 1. Clicking another row selects it; clicking the
 * selected row clears it only when allowDeselect is set. The listener hears of every change.
 */
public class SingleChoicePropertyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A copy of the given list, so later changes to the caller's list do not reach the adapter.
     */
    private final ArrayList<UserProfileProperty> properties = new ArrayList<>();
    private final boolean allowDeselect;
    private final OnPropertySelectedListener listener;
    private UserProfileProperty selectedProfileProperty;

    public interface OnPropertySelectedListener {
        void onPropertySelected(int position);
    }

    /**
     * A selected property that is not among the properties (by equals) starts no selection.
     */
    public SingleChoicePropertyAdapter(@Nullable List<UserProfileProperty> properties,
                                       @Nullable UserProfileProperty selected,
                                       boolean allowDeselect,
                                       OnPropertySelectedListener listener) {
        if (properties != null) {
            this.properties.addAll(properties);
        }
        // contains uses equals, the same test that getItemViewType and select use to find the
        // selected row.
        if (selected != null && this.properties.contains(selected)) {
            selectedProfileProperty = selected;
        }
        this.allowDeselect = allowDeselect;
        this.listener = listener;
    }

    /**
     * The selected property, or null.
     */
    public UserProfileProperty getSelectedProfileProperty() {
        return selectedProfileProperty;
    }

    @Override
    public int getItemCount() {
        return properties.size();
    }

    @Override
    public int getItemViewType(int position) {
        return properties.get(position).equals(selectedProfileProperty) ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both layouts expose a propertyName text view, so one holder class serves both view
        // types.
        if (viewType == 0) {
            ClearPropertyBinding binding = ClearPropertyBinding.inflate(inflater, parent, false);
            return new PropertyViewHolder(binding.getRoot(), binding.propertyName);
        }
        PropertyItemBinding binding = PropertyItemBinding.inflate(inflater, parent, false);
        return new PropertyViewHolder(binding.getRoot(), binding.propertyName);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserProfileProperty property = properties.get(position);
        ((PropertyViewHolder) holder).name.setText(property.getDisplayValue());
        // The position is read at click time, not bind time, so it stays right after rows move.
        // NO_POSITION arrives while the row is being removed.
        holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    private void select(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        UserProfileProperty property = properties.get(position);
        // Found before the field changes, so the row that loses the selection can be rebound. It
        // is -1 when nothing was selected.
        int previous = properties.indexOf(selectedProfileProperty);
        // The selected row was clicked again. Without allowDeselect nothing changes and the
        // listener is not called.
        if (property.equals(selectedProfileProperty)) {
            if (!allowDeselect) {
                return;
            }
            // Here previous equals position, so the single notify below rebinds the only changed
            // row.
            selectedProfileProperty = null;
        } else {
            selectedProfileProperty = property;
            if (previous >= 0) {
                // Example: with row 2 selected, a click on row 5 rebinds rows 2 and 5 and passes 5
                // to the listener.
                notifyItemChanged(previous);
            }
        }
        notifyItemChanged(position);
        if (listener != null) {
            // The position is passed even after a deselect, when getSelectedProfileProperty
            // returns null.
            listener.onPropertySelected(position);
        }
    }

    static class PropertyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        PropertyViewHolder(View itemView, TextView name) {
            super(itemView);
            this.name = name;
        }
    }
}
