/*
 * Passes its component and root unchanged to BlockedUserItemBinding and declares no members of its
 * own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewBlockedUserItemBinding extends BlockedUserItemBinding {
    public ViewBlockedUserItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
