/*
 * Wraps the root alone; construction just forwards the component and root to ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileMediaBinding extends ViewsBinding {
    public FragmentProfileMediaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
