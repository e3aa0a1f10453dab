/*
 * Gives the code-of-conduct base binding an activity name without adding any views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCodeOfConductBinding extends CodeOfConductBinding {
    public ActivityCodeOfConductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
