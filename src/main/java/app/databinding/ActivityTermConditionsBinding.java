/*
 * Declares nothing of its own and forwards construction to TermConditionsBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityTermConditionsBinding extends TermConditionsBinding {
    public ActivityTermConditionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
