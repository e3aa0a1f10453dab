/*
 * Declares no fields or behaviour; its constructor forwards both arguments unchanged to the parent
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityResetPasswordBinding2 extends ActivityResetPasswordBinding {
    public ActivityResetPasswordBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
