/*
 * Finds the OK button under a root view and keeps it in a final field, using a two-slot array
 * filled by mapBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class DialogChangePasswordSuccessBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnOk, 1);
    }
    public final Button btnOk;

    public DialogChangePasswordSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogChangePasswordSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Null when the root's tree has no view with R.id.btnOk, since mapBindings leaves
        // unmatched slots unset.
        this.btnOk = (Button) bindings[1];
    }
}
