/*
 * Gives the profile-media screen typed access to its pager, back button and media-index label,
 * each found by ID through the static map when the binding is constructed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.mingle.SwedishCupid.R;

public class ActivityFeedProfileMediasBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.tvMediaIndex, 3);
    }
    public final ViewPager2 viewPager;
    public final ImageView btnBack;
    public final TextView tvMediaIndex;

    public ActivityFeedProfileMediasBinding(DataBindingComponent bindingComponent, View root) {
        // Length 4 is the largest slot index, 3, plus one; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityFeedProfileMediasBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // This is a ViewPager2, so it takes a RecyclerView-style adapter rather than the older
        // PagerAdapter.
        this.viewPager = (ViewPager2) bindings[1];
        this.btnBack = (ImageView) bindings[2];
        this.tvMediaIndex = (TextView) bindings[3];
    }
}
