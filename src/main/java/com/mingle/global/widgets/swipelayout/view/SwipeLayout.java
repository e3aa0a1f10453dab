package com.mingle.global.widgets.swipelayout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.mingle.global.widgets.swipelayout.listener.SimpleSwipeSwitchListener;

/**
 * Row whose first child is the content and whose second child is a menu revealed by swiping the
 * content aside. The layout scrolls itself: scroll 0 shows the content, the menu's full size shows
 * the menu. Subclasses handle the direction.
 */
public abstract class SwipeLayout extends FrameLayout {

    protected final OverScroller scroller;
    protected final int touchSlop;
    protected final int minFlingVelocity;
    protected SimpleSwipeSwitchListener swipeListener;
    private boolean menuOpen;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setSwipeListener(SimpleSwipeSwitchListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    /** Full scroll of the open menu; 0 when there is no menu. */
    protected abstract int getMenuScroll();

    protected void smoothOpenMenu() {
        smoothScrollTo(getMenuScroll());
    }

    public void smoothCloseMenu() {
        smoothScrollTo(0);
    }

    protected void smoothScrollTo(int x) {
        scroller.abortAnimation();
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        } else {
            settled();
        }
    }

    /** Reports a menu that reached either end since the last report. */
    protected void settled() {
        int menuScroll = getMenuScroll();
        if (!menuOpen && menuScroll != 0 && getScrollX() == menuScroll) {
            menuOpen = true;
            if (swipeListener != null) {
                swipeListener.endMenuOpened(this);
            }
        } else if (menuOpen && getScrollX() == 0) {
            menuOpen = false;
            if (swipeListener != null) {
                swipeListener.endMenuClosed(this);
            }
        }
    }
}
