/*
 * Has no view fields and passes the component and root straight to ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentFeedVideoBinding extends ViewsBinding {
    public FragmentFeedVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
