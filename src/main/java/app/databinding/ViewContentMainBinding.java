/*
 * Exposes the one FrameLayout container of a layout; the public constructor maps its id to slot 1,
 * and the private one casts it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class ViewContentMainBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
    }
    public final FrameLayout container;

    public ViewContentMainBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 holds slot 1; if no view has the container id, the field stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ViewContentMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.container = (FrameLayout) bindings[1];
    }
}
