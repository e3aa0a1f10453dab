/*
 * Holds the login screen's email and password fields with their text input layouts, the login
 * button and the forgot-password and sign-up texts. The view tree is walked once by mapBindings
 * into an 8-slot array, and the private constructor casts slots 1 to 7 into final fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mingle.SwedishCupid.R;

public class FragmentLoginBinding extends ViewsBinding {
    /**
     * Slot numbers here must match the indexes read in the private constructor; changing one
     * without the other puts the wrong view in a field or makes the cast throw.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textLayoutEmail, 1);
        sViewsWithIds.put(R.id.etEmail, 2);
        sViewsWithIds.put(R.id.textLayoutPassword, 3);
        sViewsWithIds.put(R.id.etPassword, 4);
        sViewsWithIds.put(R.id.btnLogin, 5);
        sViewsWithIds.put(R.id.tvForgotPassword, 6);
        sViewsWithIds.put(R.id.tvSignUp, 7);
    }
    public final TextInputLayout textLayoutEmail;
    public final TextInputEditText etEmail;
    public final TextInputLayout textLayoutPassword;
    public final TextInputEditText etPassword;
    public final Button btnLogin;
    public final TextView tvForgotPassword;
    public final TextView tvSignUp;

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is one above the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.textLayoutEmail = (TextInputLayout) bindings[1];
        this.etEmail = (TextInputEditText) bindings[2];
        this.textLayoutPassword = (TextInputLayout) bindings[3];
        this.etPassword = (TextInputEditText) bindings[4];
        this.btnLogin = (Button) bindings[5];
        this.tvForgotPassword = (TextView) bindings[6];
        this.tvSignUp = (TextView) bindings[7];
    }
}
