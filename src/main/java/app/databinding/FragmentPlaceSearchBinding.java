/*
 * Keeps no child view references; the constructor just hands the component and root to
 * ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentPlaceSearchBinding extends ViewsBinding {
    public FragmentPlaceSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
