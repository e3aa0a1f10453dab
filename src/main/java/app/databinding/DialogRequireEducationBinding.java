/*
 * Wraps the root view in a ViewsBinding with no mapped ids and no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogRequireEducationBinding extends ViewsBinding {
    public DialogRequireEducationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
