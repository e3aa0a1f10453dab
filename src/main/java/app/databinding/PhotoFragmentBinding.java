/*
 * Binds a root view without child references, only passing the component and root to the
 * superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PhotoFragmentBinding extends ViewsBinding {
    public PhotoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
