/*
 * Binds a confirmation layout holding a title, a remind-me checkbox with its label, and a confirm
 * button. There is no inflate helper, so callers build it from a view that already exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class RemindInfoBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.remindCheckBox, 2);
        sViewsWithIds.put(R.id.remindLabel, 3);
        sViewsWithIds.put(R.id.confirmButton, 4);
    }
    public final TextView titleText;
    public final CheckBox remindCheckBox;
    public final TextView remindLabel;
    public final Button confirmButton;

    public RemindInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The four ids take slots 1 to 4, so the array size is 5. Views are located under root
        // only, never outside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RemindInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleText = (TextView) bindings[1];
        // Only remindCheckBox is a CheckBox; the checked state is read from this field directly,
        // since the binding keeps no copy of it.
        this.remindCheckBox = (CheckBox) bindings[2];
        this.remindLabel = (TextView) bindings[3];
        this.confirmButton = (Button) bindings[4];
    }
}
