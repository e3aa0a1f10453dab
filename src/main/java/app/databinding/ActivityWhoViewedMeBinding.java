/*
 * Gives typed access to a toolbar and a FrameLayout container, built in two steps: mapBindings
 * fills a three-slot array from the view tree, then the private constructor casts the registered
 * slots into final fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class ActivityWhoViewedMeBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }
    public final Toolbar toolbar;
    public final FrameLayout container;

    public ActivityWhoViewedMeBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the array is never read here; only slots 1 and 2 carry views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityWhoViewedMeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toolbar = (Toolbar) bindings[1];
        this.container = (FrameLayout) bindings[2];
    }
}
