/*
 * Gives typed access to one text view. mapBindings fills a two-slot array from the view tree, the
 * private constructor casts slot 1, and bind gets an instance for an inflated view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mingle.SwedishCupid.R;

public class CampaignFeatureItemBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.featureText, 1);
    }
    public final TextView featureText;

    public CampaignFeatureItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CampaignFeatureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.featureText = (TextView) bindings[1];
    }

    /**
     * Returns an existing binding if the view already has one; the generic result is cast to this
     * type, so a view from another layout throws ClassCastException.
     */
    public static CampaignFeatureItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
