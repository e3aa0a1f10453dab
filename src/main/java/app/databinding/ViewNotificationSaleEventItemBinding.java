/*
 * A views-only binding with no fields; ViewsBinding tags root and turns off rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewNotificationSaleEventItemBinding extends ViewsBinding {
    public ViewNotificationSaleEventItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
