/*
 * A views-only binding with no fields; ViewsBinding tags root and disables rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewGetCoinsBinding extends ViewsBinding {
    public ViewGetCoinsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
