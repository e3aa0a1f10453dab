/*
 * Builds a ViewsBinding over the given root with no id table and no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogOutOfCoinBinding extends ViewsBinding {
    public DialogOutOfCoinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
