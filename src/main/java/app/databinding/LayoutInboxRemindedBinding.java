/*
 * Passes the root view to the shared binding base; no child views are exposed here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutInboxRemindedBinding extends ViewsBinding {
    public LayoutInboxRemindedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
