/*
 * Wraps a view tree in the shared binding base and adds no view fields of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentWhoOnlineBinding extends ViewsBinding {
    public FragmentWhoOnlineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
