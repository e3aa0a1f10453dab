/*
 * Collects the home tabs screen's header, tab indicator, viewed-me badge and pager after one walk
 * of the root view. The private constructor turns the header slot into its own
 * HomeTabsHeaderBinding while the other slots are cast directly, and inflate creates the layout
 * and binds it in one step with a null component.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.mingle.SwedishCupid.R;
import com.mingle.global.widgets.AnimatedTabBarIndicator;

public class FragmentHomeTabsBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.tabIndicator, 2);
        sViewsWithIds.put(R.id.viewedMeBadge, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    public final HomeTabsHeaderBinding header;
    public final AnimatedTabBarIndicator tabIndicator;
    public final TextView viewedMeBadge;
    public final ViewPager2 viewPager;

    public FragmentHomeTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentHomeTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The header slot is not stored as a plain view: it is handed to
        // HomeTabsHeaderBinding.bind, and the field exposes that binding instead.
        this.header = HomeTabsHeaderBinding.bind((View) bindings[1]);
        this.tabIndicator = (AnimatedTabBarIndicator) bindings[2];
        this.viewedMeBadge = (TextView) bindings[3];
        // Typed as ViewPager2, so the layout's view with this id must be that class or the cast
        // throws ClassCastException.
        this.viewPager = (ViewPager2) bindings[4];
    }

    public static FragmentHomeTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentHomeTabsBinding(null, inflater.inflate(R.layout.fragment_home_tabs, parent, attachToParent));
    }
}
