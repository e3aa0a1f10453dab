/*
 * Builds a ViewsBinding over the root view alone, with no id-to-slot table and no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogQuestionSelectBinding extends ViewsBinding {
    public DialogQuestionSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
