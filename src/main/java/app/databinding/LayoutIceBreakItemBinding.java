/*
 * Exposes the message text view of an item layout, found by id in the tree given to the
 * constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class LayoutIceBreakItemBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.message, 1);
    }
    public final TextView message;

    public LayoutIceBreakItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are enough, since message is mapped to index 1 and slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutIceBreakItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.message = (TextView) bindings[1];
    }
}
