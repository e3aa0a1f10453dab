/*
 * Binds no child views; the constructor only hands the component and root view to ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogUnderMaintenanceBinding extends ViewsBinding {
    public DialogUnderMaintenanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
