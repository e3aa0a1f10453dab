/*
 * Binds the power-account screen: a sale image, a ViewPager with a page indicator, a countdown
 * text, a flexbox of packages, two nested layout bindings, policy text, a close button and a
 * bottom bar. Views are found by ID into slots 1 to 10. The views in slots 6 and 7 are wrapped in
 * their own binding objects rather than stored as raw views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.rd.PageIndicatorView;

import com.mingle.SwedishCupid.R;

public class ActivityPowerAccountBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.saleImage, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.pageIndicator, 3);
        sViewsWithIds.put(R.id.saleCountdownText, 4);
        sViewsWithIds.put(R.id.packagesContainer, 5);
        sViewsWithIds.put(R.id.powerSection, 6);
        sViewsWithIds.put(R.id.emptyState, 7);
        sViewsWithIds.put(R.id.policyText, 8);
        sViewsWithIds.put(R.id.closeButton, 9);
        sViewsWithIds.put(R.id.bottomBar, 10);
    }
    public final ImageView saleImage;
    /**
     * This is androidx.viewpager's ViewPager, not ViewPager2, so it takes a PagerAdapter.
     */
    public final ViewPager viewPager;
    public final PageIndicatorView pageIndicator;
    public final TextView saleCountdownText;
    public final FlexboxLayout packagesContainer;
    public final LayoutPowerAccountExpiredBinding powerSection;
    public final LayoutPowerAccountRetryBinding emptyState;
    public final TextView policyText;
    public final ImageView closeButton;
    public final TextView bottomBar;

    public ActivityPowerAccountBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the highest index, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityPowerAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.saleImage = (ImageView) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.pageIndicator = (PageIndicatorView) bindings[3];
        this.saleCountdownText = (TextView) bindings[4];
        this.packagesContainer = (FlexboxLayout) bindings[5];
        // mapBindings was given null for included layouts, so both nested bindings are built here
        // from the raw views in slots 6 and 7, with a null DataBindingComponent.
        this.powerSection = new LayoutPowerAccountExpiredBinding(null, (View) bindings[6]);
        this.emptyState = new LayoutPowerAccountRetryBinding(null, (View) bindings[7]);
        this.policyText = (TextView) bindings[8];
        this.closeButton = (ImageView) bindings[9];
        this.bottomBar = (TextView) bindings[10];
    }
}
