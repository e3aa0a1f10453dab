/*
 * Wraps only the root view; the constructor does nothing but delegate to ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMeetBinding extends ViewsBinding {
    public FragmentMeetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
