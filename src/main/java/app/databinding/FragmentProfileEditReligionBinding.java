/*
 * Binds nothing beyond the root; the constructor only forwards both arguments to ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileEditReligionBinding extends ViewsBinding {
    public FragmentProfileEditReligionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
