/*
 * Abstract holder of four typed views: a CoordinatorLayout, a FrameLayout, a Toolbar and a
 * TextView. A subclass supplies them to the protected constructor, which stores each after
 * ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseWebContentBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout layoutWebContent;
    public final Toolbar toolbar;
    public final TextView twTitle;

    /**
     * No parameter type here is a subtype of another, so misordered arguments are rejected at
     * compile time.
     */
    protected BaseWebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout coordinatorLayout,
            FrameLayout layoutWebContent,
            Toolbar toolbar,
            TextView twTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.layoutWebContent = layoutWebContent;
        this.toolbar = toolbar;
        this.twTitle = twTitle;
    }
}
