/*
 * Holds a say-hi confirm dialog's avatar, name, message, and confirm and cancel buttons. inflate
 * goes through DataBindingUtil for R.layout.dialog_say_hi_confirm, and the constructors map the
 * five ids to slots 1 to 5 of a six-entry array and cast each into its field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;

public class DialogSayHiConfirmBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers match the indexes read in the private constructor; for example, btnConfirm
        // is put at 4 and read from bindings[4].
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.btnConfirm, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
    }
    public final ImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvMessage;
    public final Button btnConfirm;
    public final Button btnCancel;

    public DialogSayHiConfirmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogSayHiConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivAvatar = (ImageView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.tvMessage = (TextView) bindings[3];
        this.btnConfirm = (Button) bindings[4];
        this.btnCancel = (Button) bindings[5];
    }

    public static DialogSayHiConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The data-binding mapper for this layout builds the binding, and its generic result takes
        // its type from the declared return type.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_say_hi_confirm, parent, attachToParent);
    }
}
