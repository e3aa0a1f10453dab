/*
 * Holds the turn-on button of the location enable dialog layout, read from slot 1 of a 2-slot
 * array that mapBindings fills by id from the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import com.mingle.SwedishCupid.R;

public class FragmentLocationEnableDialogBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnTurnOn, 1);
    }
    public final Button btnTurnOn;

    public FragmentLocationEnableDialogBinding(DataBindingComponent bindingComponent, View root) {
        // With a single id the array still needs size 2, because slot 0 is not used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentLocationEnableDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.btnTurnOn = (Button) bindings[1];
    }
}
