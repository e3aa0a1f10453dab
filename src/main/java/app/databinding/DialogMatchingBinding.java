/*
 * Only forwards the component and root view to ViewsBinding, finding no child views by id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogMatchingBinding extends ViewsBinding {
    public DialogMatchingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
