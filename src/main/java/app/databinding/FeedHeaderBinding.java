package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the feed grid's header row (view_feed_header): a fixed text, no variables.
 */
public abstract class FeedHeaderBinding extends ViewsBinding {

    protected FeedHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
