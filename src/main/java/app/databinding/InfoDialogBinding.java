/*
 * Inflates the info dialog layout and exposes its OK button, found by id through a one-entry slot
 * map.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class InfoDialogBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnOk, 1);
    }
    public final Button btnOk;

    public InfoDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 holds slot 0 and slot 1, where btnOk is placed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private InfoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.btnOk = (Button) bindings[1];
    }

    public static InfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Builds the tree from R.layout.info_dialog with a null binding component; attachToParent
        // goes straight to LayoutInflater.inflate.
        return new InfoDialogBinding(null, inflater.inflate(R.layout.info_dialog, parent, attachToParent));
    }
}
