/*
 * Hands its component and root unchanged to FeedFooterBinding and adds nothing of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewFeedFooterBinding extends FeedFooterBinding {
    public ViewFeedFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
