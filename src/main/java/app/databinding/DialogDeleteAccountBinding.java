/*
 * Holds the delete-account dialog's cancel and delete buttons plus its title and message text,
 * found by id from a root view and cast into final fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class DialogDeleteAccountBinding extends ViewsBinding {
    /**
     * The buttons take slots 1 and 2 and the texts take 3 and 4; the private constructor reads the
     * same indexes, and mapBindings is sized 5 to cover slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.btnDelete, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
    }
    public final Button btnCancel;
    public final Button btnDelete;
    public final TextView tvTitle;
    public final TextView tvMessage;

    public DialogDeleteAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogDeleteAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.btnCancel = (Button) bindings[1];
        this.btnDelete = (Button) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.tvMessage = (TextView) bindings[4];
    }
}
