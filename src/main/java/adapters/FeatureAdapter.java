/*
 * Shows a list of strings as feature rows in a RecyclerView. submitList trims the list when the
 * adapter is in COLLAPSE mode, and ListAdapter diffs what remains. Each bound row gets its string
 * written into the first TextView found among the row's children. The mode and the cap are fixed
 * at construction.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;

import java.util.List;

/**
 * The list of power account features, one checked line each. COLLAPSE shows at most
 * collapsedCount of them, EXPAND all.
 */
public class FeatureAdapter extends ListAdapter<String, FeatureAdapter.ViewHolder> {
    private final Mode mode;
    private final int collapsedCount;

    public enum Mode {
        COLLAPSE,
        EXPAND
    }

    public FeatureAdapter(Mode mode, int collapsedCount) {
        // A string stands for both its identity and its content, so two equal strings count as the
        // same row. A changed string shows as one row removed and another inserted.
        super(new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.mode = mode;
        this.collapsedCount = collapsedCount;
    }

    @Override
    public void submitList(List<String> list) {
        // A null list passes through so ListAdapter can clear the rows, and EXPAND mode or a short
        // list passes unchanged. Example: collapsedCount 3 and five features give the first three.
        if (list != null && mode == Mode.COLLAPSE && list.size() > collapsedCount) {
            list = list.subList(0, collapsedCount);
        }
        super.submitList(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_power_account_feature_text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(getItem(position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            // The row's only text view follows its check icon.
            TextView found = null;
            // The row root must be a ViewGroup for this cast. If it has no TextView child, text
            // stays null.
            ViewGroup row = (ViewGroup) itemView;
            for (int i = 0; i < row.getChildCount() && found == null; i++) {
                if (row.getChildAt(i) instanceof TextView) {
                    found = (TextView) row.getChildAt(i);
                }
            }
            text = found;
        }
    }
}
