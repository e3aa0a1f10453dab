/*
 * Binds the rate and later buttons of a feedback screen from an already inflated root, through
 * slots 1 and 2 of a three-slot mapBindings array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import com.mingle.SwedishCupid.R;

public class FragmentCsHappyFeedbackBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnRate, 1);
        sViewsWithIds.put(R.id.btnLater, 2);
    }
    public final Button btnRate;
    public final Button btnLater;

    public FragmentCsHappyFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentCsHappyFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Both casts need a Button or a subclass in the layout; a mismatch throws
        // ClassCastException while the binding is constructed.
        this.btnRate = (Button) bindings[1];
        this.btnLater = (Button) bindings[2];
    }
}
