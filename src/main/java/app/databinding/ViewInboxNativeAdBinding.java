/*
 * Hands its component and root unchanged to InboxNativeAdBinding and adds nothing of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewInboxNativeAdBinding extends InboxNativeAdBinding {
    public ViewInboxNativeAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
