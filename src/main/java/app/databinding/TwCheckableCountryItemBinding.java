/*
 * Only forwards to CountryItemBinding's constructor and adds no views or logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TwCheckableCountryItemBinding extends CountryItemBinding {
    public TwCheckableCountryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
