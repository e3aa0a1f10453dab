/*
 * Exposes the email dialog's input layout, its edit text, and the cancel and submit buttons.
 * inflate creates the view tree, and the public constructor maps the four ids into slots 1 to 4
 * before the private constructor casts them to their Material and widget types.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.mingle.SwedishCupid.R;

public class DialogEmailInputBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.emailInputLayout, 1);
        sViewsWithIds.put(R.id.emailEditText, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.submitButton, 4);
    }
    public final TextInputLayout emailInputLayout;
    public final TextInputEditText emailEditText;
    public final Button cancelButton;
    public final Button submitButton;

    public DialogEmailInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogEmailInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The inflated tree must hold a TextInputLayout and a TextInputEditText under these ids,
        // or the casts throw ClassCastException.
        this.emailInputLayout = (TextInputLayout) bindings[1];
        this.emailEditText = (TextInputEditText) bindings[2];
        this.cancelButton = (Button) bindings[3];
        this.submitButton = (Button) bindings[4];
    }

    public static DialogEmailInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The binding component is null; with attachToParent true and a non-null parent, the view
        // searched is parent itself.
        return new DialogEmailInputBinding(null, inflater.inflate(R.layout.dialog_email_input, parent, attachToParent));
    }
}
