/*
 * Activity-named subclass of the country-selection binding; its constructor only forwards the
 * component and the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCountrySelectionBinding extends CountrySelectionBinding {
    public ActivityCountrySelectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
