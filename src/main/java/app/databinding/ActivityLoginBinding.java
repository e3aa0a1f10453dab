/*
 * Binding with no view fields; it forwards the component and root to its superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLoginBinding extends ViewsBinding {
    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
