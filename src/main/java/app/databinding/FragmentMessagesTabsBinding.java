/*
 * Holds the messages screen's tab indicator, the messages and charms badges and the pager, found
 * in one walk of the root. inflate creates the layout and binds it with a null component, and the
 * private constructor casts slots 1 to 4 into final fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.mingle.SwedishCupid.R;
import com.mingle.global.widgets.AnimatedTabBarIndicator;

public class FragmentMessagesTabsBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabIndicator, 1);
        sViewsWithIds.put(R.id.messagesBadge, 2);
        sViewsWithIds.put(R.id.charmsBadge, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    public final AnimatedTabBarIndicator tabIndicator;
    public final TextView messagesBadge;
    public final TextView charmsBadge;
    public final ViewPager viewPager;

    public FragmentMessagesTabsBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 is one above the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentMessagesTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tabIndicator = (AnimatedTabBarIndicator) bindings[1];
        this.messagesBadge = (TextView) bindings[2];
        this.charmsBadge = (TextView) bindings[3];
        // This pager is the androidx.viewpager ViewPager, unlike the ViewPager2 in the home tabs
        // binding, so the layout's view with this id must be that class.
        this.viewPager = (ViewPager) bindings[4];
    }

    public static FragmentMessagesTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentMessagesTabsBinding(null, inflater.inflate(R.layout.fragment_messages_tabs, parent, attachToParent));
    }
}
