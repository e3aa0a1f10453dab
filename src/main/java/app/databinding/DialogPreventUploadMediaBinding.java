/*
 * Binding of a views-only layout: ViewsBinding already tags the root and makes every rebind a
 * no-op.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogPreventUploadMediaBinding extends ViewsBinding {
    public DialogPreventUploadMediaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
