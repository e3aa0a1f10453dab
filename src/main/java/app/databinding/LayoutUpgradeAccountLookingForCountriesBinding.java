/*
 * Hands the component and root view to the shared binding base; this class resolves no child views
 * by id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutUpgradeAccountLookingForCountriesBinding extends ViewsBinding {
    public LayoutUpgradeAccountLookingForCountriesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
