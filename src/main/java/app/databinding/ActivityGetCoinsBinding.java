/*
 * Gives the get-coins screen typed references to 35 views, looked up by ID once at construction.
 * The static map assigns slots 1 to 35, and the private constructor reads each slot and casts it
 * to its field's type, so the map and the casts must stay in step. Four earn-coin sections (media,
 * invite, video and survey) share one shape: a row, a panel, a badge, and an enabled and a
 * disabled button. No variables or expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;

public class ActivityGetCoinsBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.tvCoinCount, 3);
        sViewsWithIds.put(R.id.coinItemsContainer, 4);
        sViewsWithIds.put(R.id.powerAccountLayout, 5);
        sViewsWithIds.put(R.id.tvPowerAccountTitle, 6);
        sViewsWithIds.put(R.id.btnPowerAccountInfo, 7);
        sViewsWithIds.put(R.id.rvPowerFeatures, 8);
        sViewsWithIds.put(R.id.btnPowerAccountPrice, 9);
        sViewsWithIds.put(R.id.btnPowerAccountBuy, 10);
        sViewsWithIds.put(R.id.freeCoinsLayout, 11);
        sViewsWithIds.put(R.id.tvFreeCoinsTitle, 12);
        sViewsWithIds.put(R.id.earnCoinsLayout, 13);
        sViewsWithIds.put(R.id.mediaRow, 14);
        sViewsWithIds.put(R.id.mediaPanel, 15);
        sViewsWithIds.put(R.id.mediaBadge, 16);
        sViewsWithIds.put(R.id.btnMediaCoins, 17);
        sViewsWithIds.put(R.id.btnMediaCoinsDisabled, 18);
        sViewsWithIds.put(R.id.inviteRow, 19);
        sViewsWithIds.put(R.id.invitePanel, 20);
        sViewsWithIds.put(R.id.inviteBadge, 21);
        sViewsWithIds.put(R.id.btnInviteCoins, 22);
        sViewsWithIds.put(R.id.btnInviteCoinsDisabled, 23);
        sViewsWithIds.put(R.id.videoRow, 24);
        sViewsWithIds.put(R.id.videoPanel, 25);
        sViewsWithIds.put(R.id.videoBadge, 26);
        sViewsWithIds.put(R.id.btnVideoCoins, 27);
        sViewsWithIds.put(R.id.btnVideoCoinsDisabled, 28);
        sViewsWithIds.put(R.id.surveyRow, 29);
        sViewsWithIds.put(R.id.surveyPanel, 30);
        sViewsWithIds.put(R.id.surveyBadge, 31);
        sViewsWithIds.put(R.id.btnSurveyCoins, 32);
        sViewsWithIds.put(R.id.btnSurveyCoinsDisabled, 33);
        // The two timer labels come last, at 34 and 35, after the video and survey groups rather
        // than inside them.
        sViewsWithIds.put(R.id.tvVideoTimer, 34);
        sViewsWithIds.put(R.id.tvSurveyTimer, 35);
    }
    public final Toolbar toolbar;
    public final ImageView btnClose;
    public final TextView tvCoinCount;
    public final LinearLayout coinItemsContainer;
    public final LinearLayout powerAccountLayout;
    public final TextView tvPowerAccountTitle;
    public final ImageView btnPowerAccountInfo;
    public final RecyclerView rvPowerFeatures;
    public final Button btnPowerAccountPrice;
    public final Button btnPowerAccountBuy;
    public final LinearLayout freeCoinsLayout;
    public final TextView tvFreeCoinsTitle;
    public final LinearLayout earnCoinsLayout;
    public final LinearLayout mediaRow;
    public final LinearLayout mediaPanel;
    /**
     * The badges are typed as plain View, so any view class in the layout passes the cast.
     */
    public final View mediaBadge;
    public final Button btnMediaCoins;
    /**
     * Each earn-coin section binds both an enabled and a disabled button as separate views; this
     * class does not choose which one is shown.
     */
    public final Button btnMediaCoinsDisabled;
    public final LinearLayout inviteRow;
    public final LinearLayout invitePanel;
    public final View inviteBadge;
    public final Button btnInviteCoins;
    public final Button btnInviteCoinsDisabled;
    public final LinearLayout videoRow;
    public final LinearLayout videoPanel;
    public final View videoBadge;
    public final Button btnVideoCoins;
    public final Button btnVideoCoinsDisabled;
    public final LinearLayout surveyRow;
    public final LinearLayout surveyPanel;
    public final View surveyBadge;
    public final Button btnSurveyCoins;
    public final Button btnSurveyCoinsDisabled;
    public final TextView tvVideoTimer;
    public final TextView tvSurveyTimer;

    public ActivityGetCoinsBinding(DataBindingComponent bindingComponent, View root) {
        // Length 36 is the highest slot, 35, plus one; slot 0 goes unused in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }

    private ActivityGetCoinsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // A cast throws ClassCastException if the layout's view for an ID has another type; an ID
        // missing from the layout only leaves that field null.
        this.toolbar = (Toolbar) bindings[1];
        this.btnClose = (ImageView) bindings[2];
        this.tvCoinCount = (TextView) bindings[3];
        this.coinItemsContainer = (LinearLayout) bindings[4];
        this.powerAccountLayout = (LinearLayout) bindings[5];
        this.tvPowerAccountTitle = (TextView) bindings[6];
        this.btnPowerAccountInfo = (ImageView) bindings[7];
        // A RecyclerView shows no items until an adapter is set on it, and nothing in this binding
        // sets one.
        this.rvPowerFeatures = (RecyclerView) bindings[8];
        this.btnPowerAccountPrice = (Button) bindings[9];
        this.btnPowerAccountBuy = (Button) bindings[10];
        this.freeCoinsLayout = (LinearLayout) bindings[11];
        this.tvFreeCoinsTitle = (TextView) bindings[12];
        this.earnCoinsLayout = (LinearLayout) bindings[13];
        this.mediaRow = (LinearLayout) bindings[14];
        this.mediaPanel = (LinearLayout) bindings[15];
        this.mediaBadge = (View) bindings[16];
        this.btnMediaCoins = (Button) bindings[17];
        this.btnMediaCoinsDisabled = (Button) bindings[18];
        this.inviteRow = (LinearLayout) bindings[19];
        this.invitePanel = (LinearLayout) bindings[20];
        this.inviteBadge = (View) bindings[21];
        this.btnInviteCoins = (Button) bindings[22];
        this.btnInviteCoinsDisabled = (Button) bindings[23];
        this.videoRow = (LinearLayout) bindings[24];
        this.videoPanel = (LinearLayout) bindings[25];
        this.videoBadge = (View) bindings[26];
        this.btnVideoCoins = (Button) bindings[27];
        this.btnVideoCoinsDisabled = (Button) bindings[28];
        this.surveyRow = (LinearLayout) bindings[29];
        this.surveyPanel = (LinearLayout) bindings[30];
        this.surveyBadge = (View) bindings[31];
        this.btnSurveyCoins = (Button) bindings[32];
        this.btnSurveyCoinsDisabled = (Button) bindings[33];
        this.tvVideoTimer = (TextView) bindings[34];
        this.tvSurveyTimer = (TextView) bindings[35];
    }
}
