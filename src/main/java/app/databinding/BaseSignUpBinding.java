/*
 * Abstract holder of typed references to thirteen views: a Button, three TextInputEditText fields
 * paired by name with three TextInputLayout fields, two image views, a RelativeLayout, a
 * ScrollView and two text views. A subclass supplies every view to the protected constructor,
 * which only stores them; there is no other behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseSignUpBinding extends ViewDataBinding {
    public final Button btnSave;
    /**
     * Each TextInputEditText has a same-named TextInputLayout field; TextInputLayout is the
     * Material component that shows hints and error text around its edit text.
     */
    public final TextInputEditText etConfirmPassword;
    public final TextInputEditText etEmail;
    public final TextInputEditText etPassword;
    public final ImageView ivBackArrow;
    public final ImageView ivError;
    public final RelativeLayout layoutBack;
    public final ScrollView parentView;
    public final TextInputLayout textLayoutConfirmPassword;
    public final TextInputLayout textLayoutEmail;
    public final TextInputLayout textLayoutPassword;
    public final TextView title;
    public final TextView tvTermsAndPrivacy;

    /**
     * The three TextInputEditText and three TextInputLayout parameters each form a run of one
     * type, as do the two ImageView ones, so a swap within a run compiles but binds the wrong
     * view.
     */
    protected BaseSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSave,
            TextInputEditText etConfirmPassword,
            TextInputEditText etEmail,
            TextInputEditText etPassword,
            ImageView ivBackArrow,
            ImageView ivError,
            RelativeLayout layoutBack,
            ScrollView parentView,
            TextInputLayout textLayoutConfirmPassword,
            TextInputLayout textLayoutEmail,
            TextInputLayout textLayoutPassword,
            TextView title,
            TextView tvTermsAndPrivacy) {
        // ViewDataBinding sizes its observed-field tracking from _localFieldCount; the assignments
        // then store each view without checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etConfirmPassword = etConfirmPassword;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.ivBackArrow = ivBackArrow;
        this.ivError = ivError;
        this.layoutBack = layoutBack;
        this.parentView = parentView;
        this.textLayoutConfirmPassword = textLayoutConfirmPassword;
        this.textLayoutEmail = textLayoutEmail;
        this.textLayoutPassword = textLayoutPassword;
        this.title = title;
        this.tvTermsAndPrivacy = tvTermsAndPrivacy;
    }
}
