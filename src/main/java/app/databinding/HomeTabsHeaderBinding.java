/*
 * Binds an existing header view tree and exposes its search bar container and search button as
 * typed fields looked up by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class HomeTabsHeaderBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.searchBar, 1);
        sViewsWithIds.put(R.id.searchButton, 2);
    }
    public final LinearLayout searchBar;
    public final ImageView searchButton;

    public HomeTabsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover indices 0 to 2; searchBar lands in 1 and searchButton in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HomeTabsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.searchBar = (LinearLayout) bindings[1];
        this.searchButton = (ImageView) bindings[2];
    }

    /**
     * Wraps a view that is already inflated, such as an included header, and passes no binding
     * component.
     */
    public static HomeTabsHeaderBinding bind(View view) {
        return new HomeTabsHeaderBinding(null, view);
    }
}
