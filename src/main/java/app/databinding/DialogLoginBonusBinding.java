/*
 * Hands the component and root view to ViewsBinding; no child views are looked up here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogLoginBonusBinding extends ViewsBinding {
    public DialogLoginBonusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
