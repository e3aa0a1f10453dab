/*
 * Binds no views by id and only forwards the component and root to ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogSimpleBinding extends ViewsBinding {
    public DialogSimpleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
