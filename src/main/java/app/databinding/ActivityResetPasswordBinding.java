/*
 * Binds a root view with no typed child fields; the constructor only passes both arguments to the
 * parent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityResetPasswordBinding extends ViewsBinding {
    public ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
