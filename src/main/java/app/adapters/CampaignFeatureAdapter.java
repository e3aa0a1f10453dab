/*
 * Shows a list of plain strings, one per row, each set as the text of a row inflated from the
 * campaign feature item layout. New lists go in through the inherited submitList, and the diff
 * callback compares strings by value so only rows whose text changed are rebound.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;

import app.databinding.CampaignFeatureItemBinding;

public class CampaignFeatureAdapter extends ListAdapter<String, CampaignFeatureAdapter.FeatureViewHolder> {

    public CampaignFeatureAdapter() {
        super(new FeatureDiffCallback());
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureViewHolder holder, int position) {
        // getItem reads from the list last submitted, and RecyclerView only passes positions
        // inside that list.
        String feature = getItem(position);
        holder.binding.featureText.setText(feature);
    }

    @NonNull
    @Override
    public FeatureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_sale_event_campaign_feature_item, parent, false);
        return new FeatureViewHolder(itemView);
    }

    public static class FeatureViewHolder extends RecyclerView.ViewHolder {
        final CampaignFeatureItemBinding binding;

        public FeatureViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is looked up once per holder and reused on every rebind, so
            // onBindViewHolder only has to set text.
            binding = CampaignFeatureItemBinding.bind(itemView);
        }
    }

    public static class FeatureDiffCallback extends DiffUtil.ItemCallback<String> {
        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            // Strings carry no separate id, so identity and content are both plain equality; an
            // edited feature is seen as one removal plus one insertion, not an in-place change.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }
    }

}
