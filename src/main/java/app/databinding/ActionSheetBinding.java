/*
 * Inflates the action sheet layout and holds its primary and secondary buttons as typed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class ActionSheetBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 and 2 are the indexes the private constructor reads.
        sViewsWithIds.put(R.id.primaryButton, 1);
        sViewsWithIds.put(R.id.secondaryButton, 2);
    }
    public final Button primaryButton;
    public final Button secondaryButton;

    public ActionSheetBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots cover the highest slot (2). Slot 0 is left unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActionSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.primaryButton = (Button) bindings[1];
        this.secondaryButton = (Button) bindings[2];
    }

    public static ActionSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No binding component is passed. The view returned by the inflater becomes the root.
        return new ActionSheetBinding(null, inflater.inflate(R.layout.action_sheet, parent, attachToParent));
    }
}
