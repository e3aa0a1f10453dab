/*
 * Binds two buttons, for feedback with and without a response, from an already inflated root;
 * their ids map to slots 1 and 2, which the private constructor casts to Button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class FragmentCsBadFeedbackBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnWithResponse, 1);
        sViewsWithIds.put(R.id.btnWithoutResponse, 2);
    }
    public final Button btnWithResponse;
    public final Button btnWithoutResponse;

    public FragmentCsBadFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gets 3 so that indexes 1 and 2 exist; there is no inflate method, so the
        // caller supplies the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentCsBadFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.btnWithResponse = (Button) bindings[1];
        this.btnWithoutResponse = (Button) bindings[2];
    }
}
