/*
 * Holds no child view fields; construction only passes the component and root along to
 * ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileEditLifestyleBinding extends ViewsBinding {
    public FragmentProfileEditLifestyleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
