/*
 * Concrete subclass of NativeAdGridBinding that passes the component and root straight to its
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutNativeAdGridBinding extends NativeAdGridBinding {

    public LayoutNativeAdGridBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
