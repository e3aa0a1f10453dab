package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

/**
 * An abstract binding exposing a single close control, found by id through mapBindings. It is
 * built only through a subclass, via the protected constructor.
 */
public abstract class RandomOfferExpiredBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.closeButton, 1);
    }
    public final View closeButton;

    protected RandomOfferExpiredBinding(DataBindingComponent bindingComponent, View root) {
        // An array size of 2 holds the close control in slot 1. The field is typed as plain View,
        // so any widget with this id is accepted.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RandomOfferExpiredBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.closeButton = (View) bindings[1];
    }
}
