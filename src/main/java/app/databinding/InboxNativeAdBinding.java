/*
 * Abstract base that finds the native ad container by id in a view tree; only subclasses can
 * construct it, through the protected constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.appodeal.ads.NativeAdView;
import com.mingle.SwedishCupid.R;

public abstract class InboxNativeAdBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nativeAdView, 1);
    }
    public final NativeAdView nativeAdView;

    protected InboxNativeAdBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots suffice because the single mapped view sits at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private InboxNativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Fails with ClassCastException if that id holds a view other than a NativeAdView.
        this.nativeAdView = (NativeAdView) bindings[1];
    }
}
