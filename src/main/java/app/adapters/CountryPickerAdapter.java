/*
 * Displays Country rows with a name, an optional "+code" dial code and a check icon, in one of two
 * modes fixed at construction. In single-selection mode a tap checks the country on the Country
 * object itself, unchecks any other checked row, reports it through onCountryChecked and then
 * calls finish. In the other mode a tap stores the country's name and dial code as the current
 * selection and forwards them through onCountryClicked. Check icons in that mode come from
 * matching each row against the stored name, and the code too when codes are shown.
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
import com.mingle.twine.models.Country;

import java.util.Locale;

import app.databinding.CountryItemBinding;

public class CountryPickerAdapter extends ListAdapter<Country, CountryPickerAdapter.CountryViewHolder> {
    private final boolean singleSelection;
    private final boolean showCode;
    private final CountryPickerAdapter.OnCountrySelectedListener listener;
    /**
     * These two only drive the check icon in multi mode; they start from the constructor and are
     * overwritten on each tap when a listener is present.
     */
    private String selectedCode;
    private String selectedName;

    public interface OnCountrySelectedListener {
        void finish();
        void onCountryChecked(Country country);
        void onCountryClicked(View view, String selectedCountryName, String dialCode, String id);
    }

    public CountryPickerAdapter(
            String selectedName,
            String selectedCountryCode,
            boolean singleSelection,
            boolean showCode,
            CountryPickerAdapter.OnCountrySelectedListener listener)
    {
        super(new CountryDiffCallback());
        this.selectedCode = selectedCountryCode;
        this.selectedName = selectedName;
        this.listener = listener;
        this.singleSelection = singleSelection;
        this.showCode = showCode;
    }

    /**
     * Walks every row, not just visible ones, so a checked country scrolled off screen is also
     * unchecked; each change is notified per row so only those rows rebind.
     */
    private void clearOtherSelections(int checkedPosition) {
        int itemCount = this.getItemCount();
        for (int index = 0; index < itemCount; index++) {
            Country country = getItem(index);
            if (index != checkedPosition && country != null && country.isChecked()) {
                country.setChecked(false);
                notifyItemChanged(index);
            }
        }
    }

    private void onItemClick(@NonNull CountryPickerAdapter.CountryViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns -1 while the adapter is mid-update, and such taps are
        // dropped.
        if (position < 0 || position >= getItemCount()) {
            return;
        }

        Country country = getItem(position);

        if (singleSelection) {
            // Tapping an already checked row leaves its state alone but still reaches finish
            // below.
            if (!country.isChecked()) {
                clearOtherSelections(position);
                if (listener != null) {
                    listener.onCountryChecked(country);
                }

                // The country was unchecked here, so this always sets it true, after the listener
                // has seen it; e.g. tapping row 4 while row 1 is checked unchecks and rebinds row
                // 1, reports row 4, then checks and rebinds row 4.
                country.setChecked(!country.isChecked());
                notifyItemChanged(position);
            }

            if (listener != null) {
                listener.finish();
            }
        } else {
            if (listener != null) {
                selectedName = country.getName();
                selectedCode = country.getDialCode();

                listener.onCountryClicked(view, selectedName, selectedCode, country.getId());
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        Country country = getItem(position);
        String name = country.getName();
        String code = country.getDialCode();

        holder.binding.nameText.setText(name);

        if (showCode) {
            holder.binding.codeText.setVisibility(View.VISIBLE);
            holder.binding.codeText.setText(String.format(Locale.US, "+%s", code));
        } else {
            holder.binding.codeText.setVisibility(View.GONE);
        }

        if (singleSelection) {
            // INVISIBLE rather than GONE keeps the icon's space in the row layout.
            holder.binding.checkIcon.setVisibility(country.isChecked() ?
                    View.VISIBLE : View.INVISIBLE);
        } else {
            // Mark the row matching the currently selected name (and code when shown)
            if (name.equalsIgnoreCase(selectedName)) {
                // Name comparison ignores case; when codes are hidden a name match alone shows the
                // icon.
                if (!showCode || code.equalsIgnoreCase(selectedCode)) {
                    holder.binding.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.checkIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.binding.checkIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public CountryPickerAdapter.CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tw_checkable_country_item, parent, false);
        CountryPickerAdapter.CountryViewHolder viewHolder = new CountryPickerAdapter.CountryViewHolder(itemView);
        // The click handler reads the holder's position at tap time, so a recycled holder reports
        // the row it currently shows.
        viewHolder.itemView.setOnClickListener(view -> onItemClick(viewHolder, view));
        return viewHolder;
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        final CountryItemBinding binding;

        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = CountryItemBinding.bind(itemView);
        }
    }

    public static class CountryDiffCallback extends DiffUtil.ItemCallback<Country> {
        @Override
        public boolean areItemsTheSame(@NonNull Country oldItem, @NonNull Country newItem) {
            // Rows are matched by id and rebound only when the name or checked flag differs; a
            // change to the dial code alone does not rebind a row.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Country oldItem, @NonNull Country newItem) {
            return oldItem.getName().equals(newItem.getName())
                    && oldItem.isChecked() == newItem.isChecked();
        }
    }

}
