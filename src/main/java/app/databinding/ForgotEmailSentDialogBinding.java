/*
 * Binds no views by id; only the component and root are handed to ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ForgotEmailSentDialogBinding extends ViewsBinding {
    public ForgotEmailSentDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
