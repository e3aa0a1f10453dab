/*
 * Wraps the given root in a ViewsBinding; it maps no ids and exposes no child views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogPhotosViewpagerBinding extends ViewsBinding {
    public DialogPhotosViewpagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
