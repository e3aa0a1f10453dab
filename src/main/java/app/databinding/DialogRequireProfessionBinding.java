/*
 * Passes the component and root to ViewsBinding only, keeping no references to views inside root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogRequireProfessionBinding extends ViewsBinding {
    public DialogRequireProfessionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
