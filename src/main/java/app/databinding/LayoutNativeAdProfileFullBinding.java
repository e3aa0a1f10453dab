/*
 * Wraps a root view in the shared binding base and maps no child views by id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutNativeAdProfileFullBinding extends ViewsBinding {
    public LayoutNativeAdProfileFullBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
