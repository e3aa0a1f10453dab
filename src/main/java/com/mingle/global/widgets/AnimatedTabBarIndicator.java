/*
 * Horizontal tab bar that draws a sliding underline under the selected tab. setTexts or setTabs
 * fill it with equal-weight children and wire each tap to setSelectedItem and then the listener.
 * setSelectedItem recolours the tabs and animates indicatorOffset, counted in tab widths, from
 * where it is to the new index. onDraw turns that offset into pixels using the current width and
 * child count. Only TextView tabs are recoloured; other views are left as they are.
 */
package com.mingle.global.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mingle.SwedishCupid.R;

/**
 * Tab bar: one equal-width label per text (or one tab per given view, which colours itself) and an
 * underline that slides to the selected tab. A tap on a tab selects it and tells the listener;
 * setSelectedItem moves the underline without telling it (the pager drives it then).
 */
public class AnimatedTabBarIndicator extends LinearLayout {

    public interface OnTabSelected {
        void onTabSelected(int position);
    }

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Three density-independent pixels, converted to pixels once in the constructor.
     */
    private final float indicatorHeight;
    private OnTabSelected listener;
    private int currentSelectedItem;
    /** Left edge of the underline, in tab widths. */
    private float indicatorOffset;
    private ValueAnimator animator;

    public AnimatedTabBarIndicator(Context context) {
        this(context, null);
    }

    public AnimatedTabBarIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw by default; this turns drawing on so the underline appears.
        setWillNotDraw(false);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.tw_secondaryColor));
        indicatorHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setListener(OnTabSelected listener) {
        this.listener = listener;
    }

    public void setTexts(Context context, String[] texts) {
        View[] tabs = new View[texts.length];
        for (int i = 0; i < texts.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(texts[i]);
            tab.setGravity(Gravity.CENTER);
            tabs[i] = tab;
        }
        setTabs(tabs);
    }

    public void setTabs(View... tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(v -> {
                setSelectedItem(position);
                if (listener != null) {
                    listener.onTabSelected(position);
                }
            });
            // Width 0 with weight 1 gives every tab the same share of the bar, which onDraw's
            // width-divided-by-count assumes.
            addView(tabs[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Keeps the selection in range when the new tab set is shorter: with item 4 selected and 3
        // new tabs, item 2 is selected, and with no tabs it becomes 0. The underline jumps there
        // without animating.
        currentSelectedItem = Math.min(currentSelectedItem, Math.max(0, tabs.length - 1));
        indicatorOffset = currentSelectedItem;
        updateTabColors();
        invalidate();
    }

    public int getCurrentSelectedItem() {
        return currentSelectedItem;
    }

    public void setSelectedItem(int position) {
        // Out-of-range positions are ignored, but when there are no children any non-negative
        // position is accepted.
        if (position < 0 || (getChildCount() > 0 && position >= getChildCount())) {
            return;
        }
        currentSelectedItem = position;
        updateTabColors();
        // Cancelling and starting from the current indicatorOffset makes a quick second tap slide
        // on from wherever the underline is, not from its old tab.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(indicatorOffset, position);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            indicatorOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void updateTabColors() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof TextView)) {
                continue;
            }
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == currentSelectedItem ? R.color.tw_secondaryColor : R.color.tw_grayPrimary));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Example: a 300-pixel bar with 3 tabs and an offset of 1.5 mid-animation draws the
        // underline from 150 to 250 pixels along the bottom edge.
        float tabWidth = (float) getWidth() / count;
        float left = indicatorOffset * tabWidth;
        canvas.drawRect(left, getHeight() - indicatorHeight, left + tabWidth, getHeight(), indicatorPaint);
    }
}
