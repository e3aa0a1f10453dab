/*
 * A views-only binding with no fields; ViewsBinding tags root and disables rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewFeedNoVideoBinding extends ViewsBinding {
    public ViewFeedNoVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
