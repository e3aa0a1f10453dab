/*
 * Wraps a root view in the shared binding base; no views are resolved by id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutMeetCardTutorialBinding extends ViewsBinding {
    public LayoutMeetCardTutorialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
