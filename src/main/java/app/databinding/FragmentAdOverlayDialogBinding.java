/*
 * Forwards the component and root to ViewsBinding and binds no child views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAdOverlayDialogBinding extends ViewsBinding {
    public FragmentAdOverlayDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
