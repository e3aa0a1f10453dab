/*
 * Holds the forgot password screen's email input, its text input layout and the send button. The
 * public constructor maps the three ids into a 4-slot array and the private constructor casts
 * slots 1 to 3 into final fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mingle.SwedishCupid.R;

public class FragmentForgotPasswordBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textLayoutEmail, 1);
        sViewsWithIds.put(R.id.etEmail, 2);
        sViewsWithIds.put(R.id.btnSend, 3);
    }
    public final TextInputLayout textLayoutEmail;
    public final TextInputEditText etEmail;
    public final Button btnSend;

    public FragmentForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // A missing id leaves its slot null and so its field null; the size 4 must stay above the
        // highest slot, 3, or the private constructor reads past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.textLayoutEmail = (TextInputLayout) bindings[1];
        this.etEmail = (TextInputEditText) bindings[2];
        this.btnSend = (Button) bindings[3];
    }
}
