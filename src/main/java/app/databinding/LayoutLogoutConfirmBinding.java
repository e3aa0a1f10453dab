/*
 * Wraps the given root in the shared binding base without mapping any child views by id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutLogoutConfirmBinding extends ViewsBinding {
    public LayoutLogoutConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
