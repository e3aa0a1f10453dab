/*
 * Lists religion properties in a RecyclerView, keeping the full list and a filtered list that is
 * shown on screen. filter rebuilds the shown list from the full one. The selection is held as an
 * object rather than a position, so it survives filtering even when the selected religion is
 * hidden. Rows are laid out by whether they equal the selection, and each selection change rebinds
 * every row and tells the listener the new selection or null.
 */
package app.adapters;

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
import java.util.Locale;

import app.databinding.ClearPropertyBinding;
import app.databinding.PropertyItemBinding;

/**
 * The religions of the religion sheet, filtered by the search text. One religion is selected at a
 * time; tapping the selected one clears it. The listener hears of every change.
 */
public class ReligionsAdapter extends RecyclerView.Adapter<ReligionsAdapter.ReligionViewHolder> {

    public interface ReligionSelectListener {
        void onReligionSelected(@Nullable UserProfileProperty religion);
    }

    private final List<UserProfileProperty> religions = new ArrayList<>();
    /**
     * Always holds entries of religions in the same order; RecyclerView positions index into this
     * list.
     */
    private final List<UserProfileProperty> shown = new ArrayList<>();
    private final ReligionSelectListener listener;
    private UserProfileProperty selectedItem;

    public ReligionsAdapter(@Nullable List<UserProfileProperty> religions, @Nullable UserProfileProperty selected,
                            ReligionSelectListener listener) {
        if (religions != null) {
            for (UserProfileProperty religion : religions) {
                // Null entries are dropped here, so filter and getItemViewType can call methods on
                // every entry.
                if (religion != null) {
                    this.religions.add(religion);
                }
            }
        }
        shown.addAll(this.religions);
        // Not checked against the list, so it may be a religion that no row shows.
        selectedItem = selected;
        this.listener = listener;
    }

    @Nullable
    public UserProfileProperty getSelectedItem() {
        return selectedItem;
    }

    /** Shows the religions whose name contains the text, ignoring case; empty text shows all. */
    public void filter(String text) {
        // Example: "  Isl " becomes "isl", which matches "Islam". A null text shows every
        // religion.
        String query = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        shown.clear();
        for (UserProfileProperty religion : religions) {
            // A religion without a display name shows only when the query is empty.
            String name = religion.getDisplayValue() == null ? "" : religion.getDisplayValue().toLowerCase(Locale.getDefault());
            if (query.isEmpty() || name.contains(query)) {
                shown.add(religion);
            }
        }
        // The shown set can change anywhere, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 picks the ClearPropertyBinding layout in onCreateViewHolder, and 1 picks the
        // plain one.
        return shown.get(position).equals(selectedItem) ? 0 : 1;
    }

    @NonNull
    @Override
    public ReligionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            ClearPropertyBinding binding = ClearPropertyBinding.inflate(inflater, parent, false);
            return new ReligionViewHolder(binding.getRoot(), binding.propertyName);
        }
        PropertyItemBinding binding = PropertyItemBinding.inflate(inflater, parent, false);
        return new ReligionViewHolder(binding.getRoot(), binding.propertyName);
    }

    @Override
    public void onBindViewHolder(@NonNull ReligionViewHolder holder, int position) {
        holder.name.setText(shown.get(position).getDisplayValue());
        holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    private void select(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        UserProfileProperty religion = shown.get(position);
        // Tapping the selected religion clears it; tapping another one replaces it.
        selectedItem = religion.equals(selectedItem) ? null : religion;
        // Rebinds all rows because the previously selected row may be anywhere in the shown list,
        // or not in it at all. Each row's view type is recomputed.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onReligionSelected(selectedItem);
        }
    }

    static class ReligionViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ReligionViewHolder(View itemView, TextView name) {
            super(itemView);
            this.name = name;
        }
    }
}
