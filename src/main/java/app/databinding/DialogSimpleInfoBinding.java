/*
 * Binds the close button of the dialog_simple_info layout. inflate builds the view tree, then the
 * public constructor looks up the button by id through mapBindings and the private one casts it
 * into its field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class DialogSimpleInfoBinding extends ViewsBinding {
    /**
     * Maps a view id to its slot in the array that mapBindings returns; it is static, so it is
     * filled once and shared by every instance.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.closeButton, 1);
    }
    public final Button closeButton;

    public DialogSimpleInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 is the highest slot, 1, plus one, so index 1 exists; no id maps to slot 0
        // and it is never read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogSimpleInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.closeButton = (Button) bindings[1];
    }

    public static DialogSimpleInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null binding component is passed; if attachToParent is true and parent is non-null,
        // LayoutInflater returns parent, which then becomes the root searched for ids.
        return new DialogSimpleInfoBinding(null, inflater.inflate(R.layout.dialog_simple_info, parent, attachToParent));
    }
}
