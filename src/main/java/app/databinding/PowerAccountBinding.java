/*
 * Holds the close, power-account and cancel controls of the power_account layout. inflate creates
 * the view tree, and the public constructor has mapBindings gather the three ids into a four-slot
 * array through the static table. The private constructor then casts each slot into a final field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class PowerAccountBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // closeButton maps to an ImageView while the other two are Buttons, so the casts below
        // differ by slot.
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.powerAccountButton, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
    }
    public final ImageView closeButton;
    public final Button powerAccountButton;
    public final Button cancelButton;

    public PowerAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PowerAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.closeButton = (ImageView) bindings[1];
        this.powerAccountButton = (Button) bindings[2];
        this.cancelButton = (Button) bindings[3];
    }

    public static PowerAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The null binding component and the caller's attach flag pass straight through to the
        // constructor and LayoutInflater.
        return new PowerAccountBinding(null, inflater.inflate(R.layout.power_account, parent, attachToParent));
    }
}
