/*
 * Has no view fields and only forwards the binding component and root to ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogUnlockFanConfirmBinding extends ViewsBinding {
    public DialogUnlockFanConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
