/*
 * Builds a ViewsBinding over the given root and component, without an id table or any view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogRewardedVideoOutOfCoinsBinding extends ViewsBinding {
    public DialogRewardedVideoOutOfCoinsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
