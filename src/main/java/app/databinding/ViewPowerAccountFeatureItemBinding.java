/*
 * Hands its component and root unchanged to PowerAccountFeatureItemBinding and declares no members
 * of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewPowerAccountFeatureItemBinding extends PowerAccountFeatureItemBinding {
    public ViewPowerAccountFeatureItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
