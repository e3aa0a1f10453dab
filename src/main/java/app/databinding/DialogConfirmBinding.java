/*
 * Gives typed access to a confirm dialog's title, message and two buttons. inflate goes through
 * DataBindingUtil for R.layout.dialog_confirm, and the constructors map the four ids to slots 1 to
 * 4 of a five-entry array and cast them into fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;

public class DialogConfirmBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
        sViewsWithIds.put(R.id.btnConfirm, 4);
    }
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final Button btnCancel;
    public final Button btnConfirm;

    public DialogConfirmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvTitle = (TextView) bindings[1];
        this.tvMessage = (TextView) bindings[2];
        this.btnCancel = (Button) bindings[3];
        this.btnConfirm = (Button) bindings[4];
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Relies on the registered data-binding mapper for dialog_confirm rather than calling a
        // constructor here; the generic result takes its type from the declared return type.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_confirm, parent, attachToParent);
    }
}
