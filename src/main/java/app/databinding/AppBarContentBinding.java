/*
 * Holds direct references to the views of an app-bar screen: two frame containers, the app bar,
 * its toolbar and a title text. A subclass constructor hands these views in once and stores them
 * in final public fields, so callers reach them without repeated view lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarContentBinding extends ViewDataBinding {

    public final FrameLayout fragmentContainer;
    public final FrameLayout bottomContainer;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final TextView titleView;

    protected AppBarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout fragmentContainer
        , FrameLayout bottomContainer
        , AppBarLayout appBarLayout
        , Toolbar toolbar
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.bottomContainer = bottomContainer;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

}
