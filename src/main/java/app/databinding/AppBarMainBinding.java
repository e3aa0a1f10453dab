/*
 * Gives typed access to a layout's toolbar, bottom navigation view and an included content
 * section. mapBindings fills a four-slot array from the view tree by the ids registered below; the
 * private constructor casts slots 1 and 3 and builds a nested binding for slot 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mingle.SwedishCupid.R;

public class AppBarMainBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.contentMain, 2);
        sViewsWithIds.put(R.id.bottomNavigation, 3);
    }
    public final Toolbar toolbar;
    public final ViewContentMainBinding contentMain;
    public final BottomNavigationView bottomNavigation;

    public AppBarMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AppBarMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toolbar = (Toolbar) bindings[1];
        // The nested binding gets the same binding component and takes the view found at
        // R.id.contentMain as its root.
        this.contentMain = new ViewContentMainBinding(bindingComponent, (View) bindings[2]);
        this.bottomNavigation = (BottomNavigationView) bindings[3];
    }
}
