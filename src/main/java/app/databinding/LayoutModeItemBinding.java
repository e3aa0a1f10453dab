/*
 * Concrete subclass of ModeItemBinding that forwards the component and root view unchanged to its
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutModeItemBinding extends ModeItemBinding {

    public LayoutModeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
