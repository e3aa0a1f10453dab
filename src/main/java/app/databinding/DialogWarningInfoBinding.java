/*
 * Binds a title, a code-of-conduct text, an accept checkbox and a continue button from an already
 * inflated root. Their ids map to slots 1 to 4 of the array from mapBindings, and the private
 * constructor casts each slot into its final field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class DialogWarningInfoBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.codeOfConductText, 2);
        sViewsWithIds.put(R.id.acceptCheckBox, 3);
        sViewsWithIds.put(R.id.continueButton, 4);
    }
    public final TextView titleText;
    public final TextView codeOfConductText;
    public final CheckBox acceptCheckBox;
    public final Button continueButton;

    public DialogWarningInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the highest slot, 4, plus one; with no inflate method, the caller inflates the
        // layout and passes its root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogWarningInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The indexes read here must match the slots in the static table; reordering one without
        // the other puts views in the wrong fields or fails a cast.
        this.titleText = (TextView) bindings[1];
        this.codeOfConductText = (TextView) bindings[2];
        this.acceptCheckBox = (CheckBox) bindings[3];
        this.continueButton = (Button) bindings[4];
    }
}
