/*
 * Keeps a root view in the shared binding base; no child views are mapped by id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutSaleEventCampaignCardBinding extends ViewsBinding {
    public LayoutSaleEventCampaignCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
