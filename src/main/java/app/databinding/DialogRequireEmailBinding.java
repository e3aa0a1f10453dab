/*
 * Forwards the component and root to ViewsBinding; no child view references are kept here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogRequireEmailBinding extends ViewsBinding {
    public DialogRequireEmailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
