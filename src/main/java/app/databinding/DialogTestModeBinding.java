/*
 * Wraps an inflated root with no view fields and passes the component and root to ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogTestModeBinding extends ViewsBinding {
    public DialogTestModeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
