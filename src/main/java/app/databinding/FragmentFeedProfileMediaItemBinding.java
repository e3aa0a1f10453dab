/*
 * Binds no views by id; the constructor only forwards the binding component and root view to
 * ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentFeedProfileMediaItemBinding extends ViewsBinding {
    public FragmentFeedProfileMediaItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
