/*
 * Hands its component and root unchanged to CampaignFeatureItemBinding and declares no fields or
 * methods of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewSaleEventCampaignFeatureItemBinding extends CampaignFeatureItemBinding {
    public ViewSaleEventCampaignFeatureItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
