package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the feed grid's footer row (view_feed_footer): a fixed text, no variables.
 */
public abstract class FeedFooterBinding extends ViewsBinding {

    protected FeedFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
