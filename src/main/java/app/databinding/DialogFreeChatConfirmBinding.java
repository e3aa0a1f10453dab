/*
 * Wraps a root view in a ViewsBinding without looking up or storing any child views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogFreeChatConfirmBinding extends ViewsBinding {
    public DialogFreeChatConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
