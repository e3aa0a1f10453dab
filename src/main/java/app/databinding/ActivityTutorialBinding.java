/*
 * Adds no members; construction is handed to TutorialBinding with the same arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityTutorialBinding extends TutorialBinding {
    public ActivityTutorialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
