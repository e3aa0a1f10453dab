/*
 * Forwards the component and root view to ViewsBinding and maps no child view ids at all.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogSaleEventCampaignBinding extends ViewsBinding {
    public DialogSaleEventCampaignBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
