/*
 * Shows a list of strings as clickable labels in a RecyclerView and reports each label click to an
 * optional listener with the row's adapter position. The adapter keeps its own copy of the list,
 * so getItem can turn a reported position back into its string.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;

import app.databinding.ModeItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModeAdapter extends RecyclerView.Adapter<ModeAdapter.ModeViewHolder> {

    private final List<String> items = new ArrayList<>();
    private final OnModeClickListener listener;

    public interface OnModeClickListener {
        void onItemClick(View view, int index);
    }

    public ModeAdapter(List<String> items, OnModeClickListener listener) {
        // A null list gives an empty adapter; the entries are copied, so later adds or removals on
        // the caller's list are not seen here.
        this.items.addAll(items == null ? Collections.emptyList() : items);
        this.listener = listener;
    }

    public String getItem(int index) {
        // Out-of-range indexes, including the -1 position a holder reports once detached from the
        // adapter, return null instead of throwing.
        if (index < 0 || index >= items.size()) return null;
        return items.get(index);
    }

    @Override
    public void onBindViewHolder(ModeViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModeAdapter.ModeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_mode_item, parent, false));
    }

    class ModeViewHolder extends RecyclerView.ViewHolder {

        private final ModeItemBinding binding;

        public ModeViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The click listener is attached once per holder; it reads the position at click time,
            // so rebinding to another row needs no new listener.
            if (binding != null) {
                binding.label.setOnClickListener(v -> onItemClicked(v));
            }
        }

        private void onItemClicked(View view) {
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }

        private void bind(final String text) {
            binding.label.setText(text);
        }
    }
}
