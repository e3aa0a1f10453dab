/*
 * Wraps a view tree in the shared binding base and declares no typed view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutBlurryUnpublicProfileBinding extends ViewsBinding {
    public LayoutBlurryUnpublicProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
