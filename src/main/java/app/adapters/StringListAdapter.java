/*
 * Shows a list of strings, one text row each, copied once at construction. Nothing changes the
 * list afterwards, so new data needs a new adapter.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.StringItemBinding;

public class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<String> items = new ArrayList<>();

    /**
     * A null list gives an empty adapter. Because the strings are copied, later edits to the
     * caller's list do not show.
     */
    public StringListAdapter(@Nullable List<String> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new StringViewHolder(StringItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((StringViewHolder) holder).bind(items.get(position));
    }

    /**
     * Static, so it holds no reference to the adapter; each holder keeps its binding to set the
     * text without looking up views again.
     */
    static class StringViewHolder extends RecyclerView.ViewHolder {
        private final StringItemBinding binding;

        public StringViewHolder(StringItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public void bind(String value) {
            binding.text.setText(value);
            binding.executePendingBindings();
        }
    }
}
