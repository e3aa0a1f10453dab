/*
 * Holds a root view through the shared binding base, with no child views looked up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutInboxMatchingBinding extends ViewsBinding {
    public LayoutInboxMatchingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
