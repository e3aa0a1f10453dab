/*
 * Collects the country picker screen's toolbar, search input, clear icon and country list from a
 * root view; the public constructor fills a five-slot array by id, and the private one casts each
 * slot into its field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;

public class CountrySelectionBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.searchInput, 2);
        sViewsWithIds.put(R.id.clearButton, 3);
        sViewsWithIds.put(R.id.countryList, 4);
    }
    public final Toolbar toolbar;
    public final EditText searchInput;
    public final ImageView clearButton;
    public final RecyclerView countryList;

    public CountrySelectionBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is never read, and indexes 1 to 4 follow the puts in the static
        // block, so adding a view means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CountrySelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toolbar = (Toolbar) bindings[1];
        this.searchInput = (EditText) bindings[2];
        this.clearButton = (ImageView) bindings[3];
        this.countryList = (RecyclerView) bindings[4];
    }
}
