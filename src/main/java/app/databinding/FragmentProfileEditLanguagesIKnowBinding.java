/*
 * Wraps the root view alone; the constructor forwards the component and root to ViewsBinding and
 * nothing more.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileEditLanguagesIKnowBinding extends ViewsBinding {
    public FragmentProfileEditLanguagesIKnowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
