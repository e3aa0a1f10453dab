/*
 * A views-only binding with no fields; all behaviour comes from ViewsBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewIntroduceDescriptionBinding extends ViewsBinding {
    public ViewIntroduceDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
