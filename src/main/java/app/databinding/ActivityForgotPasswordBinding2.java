/*
 * Subclass of the forgot-password binding that adds nothing, so both classes expose the same
 * members.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityForgotPasswordBinding2 extends ActivityForgotPasswordBinding {
    public ActivityForgotPasswordBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
