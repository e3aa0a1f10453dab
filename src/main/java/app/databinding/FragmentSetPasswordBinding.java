/*
 * Holds the password and confirm-password inputs, each with its text input layout, plus the save
 * button, found once in the root's view tree. The public constructor builds a 6-slot array with
 * mapBindings and the private one casts slots 1 to 5 into final fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mingle.SwedishCupid.R;

public class FragmentSetPasswordBinding extends ViewsBinding {
    /**
     * The two layouts and two edit texts alternate in slots 1 to 4, so each layout sits just
     * before its edit text.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textLayoutPassword, 1);
        sViewsWithIds.put(R.id.etPassword, 2);
        sViewsWithIds.put(R.id.textLayoutConfirmPassword, 3);
        sViewsWithIds.put(R.id.etConfirmPassword, 4);
        sViewsWithIds.put(R.id.btnSave, 5);
    }
    public final TextInputLayout textLayoutPassword;
    public final TextInputEditText etPassword;
    public final TextInputLayout textLayoutConfirmPassword;
    public final TextInputEditText etConfirmPassword;
    public final Button btnSave;

    public FragmentSetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is one above the highest slot, 5; a missing id leaves its slot and field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentSetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.textLayoutPassword = (TextInputLayout) bindings[1];
        this.etPassword = (TextInputEditText) bindings[2];
        this.textLayoutConfirmPassword = (TextInputLayout) bindings[3];
        this.etConfirmPassword = (TextInputEditText) bindings[4];
        this.btnSave = (Button) bindings[5];
    }
}
