/*
 * Holds three plain View references for the outer, middle and inner pulse shapes of a pulsing
 * dialog. inflate creates the layout, and the public constructor maps the three ids to slots 1 to
 * 3 of a four-entry array, which the private constructor stores.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class DialogPulsingBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pulseOuter, 1);
        sViewsWithIds.put(R.id.pulseMiddle, 2);
        sViewsWithIds.put(R.id.pulseInner, 3);
    }
    public final View pulseOuter;
    public final View pulseMiddle;
    public final View pulseInner;

    public DialogPulsingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogPulsingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // A cast to View cannot fail for a found view; a field is null only if its id is missing
        // from the layout.
        this.pulseOuter = (View) bindings[1];
        this.pulseMiddle = (View) bindings[2];
        this.pulseInner = (View) bindings[3];
    }

    public static DialogPulsingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogPulsingBinding(null, inflater.inflate(R.layout.dialog_pulsing, parent, attachToParent));
    }
}
