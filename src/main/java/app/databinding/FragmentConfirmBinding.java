/*
 * Binds the confirm and cancel buttons of fragment_confirm. inflate creates the layout, and the
 * public constructor collects the two buttons by id into slots 1 and 2 of a three-slot array,
 * which the private constructor casts into fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class FragmentConfirmBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnConfirm, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
    }
    public final Button btnConfirm;
    public final Button btnCancel;

    public FragmentConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the highest slot, 2, plus one; slot 0 has no id and is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.btnConfirm = (Button) bindings[1];
        this.btnCancel = (Button) bindings[2];
    }

    public static FragmentConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The component is null; if attachToParent is true and parent is non-null, the parent is
        // returned and becomes the bound root.
        return new FragmentConfirmBinding(null, inflater.inflate(R.layout.fragment_confirm, parent, attachToParent));
    }
}
