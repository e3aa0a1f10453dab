/*
 * Hands its component and root unchanged to ItemProfileQuestionBinding and declares no members of
 * its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewProfileQuestionItemBinding extends ItemProfileQuestionBinding {
    public ViewProfileQuestionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
