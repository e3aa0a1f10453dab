/*
 * Binds no views by id and only passes the component and root to ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCsFeedbackBinding extends ViewsBinding {
    public FragmentCsFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
