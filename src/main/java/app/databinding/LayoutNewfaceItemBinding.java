/*
 * Concrete subclass of NewfaceItemBinding that forwards the component and root to its constructor
 * unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutNewfaceItemBinding extends NewfaceItemBinding {

    public LayoutNewfaceItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
