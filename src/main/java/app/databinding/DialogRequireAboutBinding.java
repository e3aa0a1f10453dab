/*
 * Hands the component and root view to ViewsBinding, and looks up no child views by id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogRequireAboutBinding extends ViewsBinding {
    public DialogRequireAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
