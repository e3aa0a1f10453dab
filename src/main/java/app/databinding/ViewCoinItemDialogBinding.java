/*
 * A views-only binding with no fields; ViewsBinding does all the work.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewCoinItemDialogBinding extends ViewsBinding {
    public ViewCoinItemDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
