/*
 * Holds no child view fields; the constructor just passes the binding component and root view to
 * ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogSayHiRewardBinding extends ViewsBinding {
    public DialogSayHiRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
