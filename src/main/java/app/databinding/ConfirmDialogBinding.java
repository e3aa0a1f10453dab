/*
 * Holds the cancel and confirm buttons of the confirm dialog layout, found by id through
 * mapBindings and stored as final fields; inflate creates the view tree and then builds the
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class ConfirmDialogBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.btnConfirm, 2);
    }
    public final Button btnCancel;
    public final Button btnConfirm;

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.btnCancel = (Button) bindings[1];
        this.btnConfirm = (Button) bindings[2];
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated layout's own top view is the root only when attachToParent is false or
        // parent is null; otherwise LayoutInflater returns parent and the id search runs from
        // there.
        return new ConfirmDialogBinding(null, inflater.inflate(R.layout.confirm_dialog, parent, attachToParent));
    }
}
