/*
 * Abstract base that stores a root LinearLayout and a description TextView handed in by a
 * subclass, and passes the component, root view and local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DescriptionBindingBase extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView tvPowerAccountDesc;

    protected DescriptionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout,
            TextView tvPowerAccountDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvPowerAccountDesc = tvPowerAccountDesc;
    }
}
