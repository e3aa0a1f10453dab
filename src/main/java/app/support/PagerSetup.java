package app.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Sets up the full-screen video pager: vertical pages, the next page prepared ahead, and no
 * overscroll glow at either end.
 */
public final class PagerSetup {

    /** Read as a property by Kotlin callers (PagerSetup.helper). */
    public static final PagerSetup helper = new PagerSetup();

    private PagerSetup() {
    }

    public void setup(ViewPager2 pager) {
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pager.setOffscreenPageLimit(1);
        View child = pager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }
}
