/*
 * Wraps the given root in the shared binding base and exposes no child views looked up by id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutSuccessfullyPurchasePaDialogBinding extends ViewsBinding {
    public LayoutSuccessfullyPurchasePaDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
