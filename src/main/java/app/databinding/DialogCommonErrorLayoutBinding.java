/*
 * Exposes the message text and OK button of a common error layout as final fields, looked up once
 * by id when the binding is built from its root view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class DialogCommonErrorLayoutBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvMessage, 1);
        sViewsWithIds.put(R.id.btnOk, 2);
    }
    public final TextView tvMessage;
    public final Button btnOk;

    public DialogCommonErrorLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogCommonErrorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot order comes from sViewsWithIds, with the message at 1 and the button at 2; swapping
        // the puts without swapping these reads would cast the wrong view.
        this.tvMessage = (TextView) bindings[1];
        this.btnOk = (Button) bindings[2];
    }
}
