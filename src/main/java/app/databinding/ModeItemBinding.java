/*
 * Gives one typed field, label, for a layout with a single text view. The protected constructor
 * has mapBindings find it by id through a one-entry table, and the private constructor casts slot
 * 1. The class is abstract, so it is created only through subclasses.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public abstract class ModeItemBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.label, 1);
    }
    public final TextView label;

    protected ModeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ModeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.label = (TextView) bindings[1];
    }
}
