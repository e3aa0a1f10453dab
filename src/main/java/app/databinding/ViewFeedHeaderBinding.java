/*
 * Hands its component and root unchanged to FeedHeaderBinding and adds nothing of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewFeedHeaderBinding extends FeedHeaderBinding {
    public ViewFeedHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
