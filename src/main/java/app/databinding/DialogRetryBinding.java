/*
 * Gives typed access to a retry dialog's title, message, and retry and cancel buttons. inflate
 * goes through DataBindingUtil for R.layout.dialog_retry, and the constructors map the four ids to
 * slots 1 to 4 and cast them into final fields.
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

public class DialogRetryBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.btnRetry, 3);
        sViewsWithIds.put(R.id.btnCancel, 4);
    }
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final Button btnRetry;
    public final Button btnCancel;

    public DialogRetryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogRetryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvTitle = (TextView) bindings[1];
        this.tvMessage = (TextView) bindings[2];
        this.btnRetry = (Button) bindings[3];
        this.btnCancel = (Button) bindings[4];
    }

    public static DialogRetryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The registered data-binding mapper for dialog_retry builds the binding, not a
        // constructor here; the generic result takes its type from the declared return type, so a
        // different binding class throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_retry, parent, attachToParent);
    }
}
