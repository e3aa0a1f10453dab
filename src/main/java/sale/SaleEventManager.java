package sale;

import android.content.Context;

import com.mingle.twine.models.SaleEventCampaign;
import com.mingle.twine.models.User;

import data.UserManager;

/**
 * The sale campaign of the current user, as last refreshed (first read on first use). A sale is
 * enabled while that campaign is active.
 */
public class SaleEventManager {

    private static final SaleEventManager instance = new SaleEventManager();

    private SaleEventCampaign saleCampaign;
    private boolean refreshed;

    public static SaleEventManager getInstance() {
        return instance;
    }

    /**
     * Takes the campaign from the current user, or none without one.
     */
    public synchronized void refreshSaleEvent(Context context) {
        User user = UserManager.INSTANCE.getCurrentUser();
        saleCampaign = user != null ? user.getSaleEventCampaign() : null;
        refreshed = true;
    }

    public synchronized SaleEventCampaign getSaleCampaign() {
        if (!refreshed) {
            refreshSaleEvent(null);
        }
        return saleCampaign;
    }

    public synchronized boolean isSaleEventActive() {
        SaleEventCampaign campaign = getSaleCampaign();
        return campaign != null && campaign.isActive();
    }

    public boolean isSaleEnabled() {
        return isSaleEventActive();
    }
}
