/*
 * Exposes a retry button and an empty-state view from the given tree, each found by id into a
 * three-slot array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import com.mingle.SwedishCupid.R;

public class LayoutPowerAccountRetryBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.emptyMessage, 1);
        sViewsWithIds.put(R.id.retryButton, 2);
    }
    /**
     * Typed as a plain View, so any widget under emptyMessage casts without error.
     */
    public final View emptyMessage;
    public final Button retryButton;

    public LayoutPowerAccountRetryBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slots 0 through 2; retryButton is read from index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutPowerAccountRetryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.emptyMessage = (View) bindings[1];
        this.retryButton = (Button) bindings[2];
    }
}
