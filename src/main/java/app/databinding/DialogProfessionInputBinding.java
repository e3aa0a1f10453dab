/*
 * Exposes the profession dialog's text input, character count text, and save, skip and cancel
 * buttons. inflate creates the view tree, and the public constructor maps the five ids into slots
 * 1 to 5 of a six-entry array for the private constructor to cast.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class DialogProfessionInputBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.professionInput, 1);
        sViewsWithIds.put(R.id.charCountText, 2);
        sViewsWithIds.put(R.id.saveButton, 3);
        sViewsWithIds.put(R.id.skipButton, 4);
        sViewsWithIds.put(R.id.cancelButton, 5);
    }
    public final EditText professionInput;
    public final TextView charCountText;
    public final Button saveButton;
    public final Button skipButton;
    public final Button cancelButton;

    public DialogProfessionInputBinding(DataBindingComponent bindingComponent, View root) {
        // Six is one past slot 5, the highest index above, and slot 0 is never read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogProfessionInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The cast throws ClassCastException if the layout's professionInput is not an EditText.
        this.professionInput = (EditText) bindings[1];
        this.charCountText = (TextView) bindings[2];
        this.saveButton = (Button) bindings[3];
        this.skipButton = (Button) bindings[4];
        this.cancelButton = (Button) bindings[5];
    }

    public static DialogProfessionInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The component is null, and the root searched is parent itself when attachToParent is
        // true and parent is non-null.
        return new DialogProfessionInputBinding(null, inflater.inflate(R.layout.dialog_profession_input, parent, attachToParent));
    }
}
