/*
 * Looks up no child views; the constructor simply delegates the component and root to ViewsBinding
 * unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileEditRelationshipBinding extends ViewsBinding {
    public FragmentProfileEditRelationshipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
