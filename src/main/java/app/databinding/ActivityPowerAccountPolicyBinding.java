/*
 * Activity-named subclass of the power-account policy binding; it only forwards its constructor
 * arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPowerAccountPolicyBinding extends PowerAccountPolicyBinding {
    public ActivityPowerAccountPolicyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
