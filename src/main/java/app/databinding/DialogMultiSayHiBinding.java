/*
 * Passes the component and root straight to ViewsBinding and keeps no references to child views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogMultiSayHiBinding extends ViewsBinding {
    public DialogMultiSayHiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
