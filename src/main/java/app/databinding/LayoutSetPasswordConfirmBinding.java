/*
 * Passes its root view to the shared binding base and declares no child view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutSetPasswordConfirmBinding extends ViewsBinding {
    public LayoutSetPasswordConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
