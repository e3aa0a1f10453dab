/*
 * Hands its component and root unchanged to FeedUserItemBinding and declares no fields or methods.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewInboxPowerAccountAdItemBinding extends FeedUserItemBinding {
    public ViewInboxPowerAccountAdItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
