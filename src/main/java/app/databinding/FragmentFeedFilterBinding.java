/*
 * Holds no child view fields; the constructor just hands the component and root to ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentFeedFilterBinding extends ViewsBinding {
    public FragmentFeedFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
