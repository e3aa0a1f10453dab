/*
 * Only forwards its arguments to DialogTopSheetBinding and adds no fields or behaviour of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TopSheetDialogBinding extends DialogTopSheetBinding {
    public TopSheetDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
