/*
 * Abstract holder of four typed views: a FrameLayout, a CoordinatorLayout, a Toolbar and an
 * ImageView named toolbarLogo. A subclass passes them to the protected constructor, which stores
 * them after the base class is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseToolbarContentBinding extends ViewDataBinding {
    public final FrameLayout layoutContent;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;
    public final ImageView toolbarLogo;

    /**
     * All four parameter types differ and none extends another, so misordered arguments fail to
     * compile; null arguments are stored as is.
     */
    protected BaseToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout layoutContent,
            CoordinatorLayout coordinatorLayout,
            Toolbar toolbar,
            ImageView toolbarLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.toolbarLogo = toolbarLogo;
    }
}
