/*
 * Holds a root view through the shared binding base and exposes no typed child views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutVideosFragmentBinding extends ViewsBinding {
    public LayoutVideosFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
