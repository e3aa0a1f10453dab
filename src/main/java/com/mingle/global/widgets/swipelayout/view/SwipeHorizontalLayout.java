/*
 * Lays out the content at the padding origin with the menu right after it, then turns horizontal
 * drags into scrolling of the layout itself, clamped between 0 and the menu's width.
 * onInterceptTouchEvent decides when a gesture becomes a drag, and onTouchEvent moves the scroll
 * and, on release, hands the outcome to SwipeLayout's smooth open or close. Once a drag starts,
 * the parent is told not to intercept, so an enclosing list cannot take over the gesture.
 */
package com.mingle.global.widgets.swipelayout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

/**
 * SwipeLayout with the menu at the end: swiping the content to the left reveals the menu laid out
 * after it. A release past half the menu, or a fling, settles it open; anything else closes it. A
 * tap on the content while the menu is open only closes the menu.
 */
public class SwipeHorizontalLayout extends SwipeLayout {

    /**
     * Where the gesture began, used for the slop tests; lastX is the x already applied to the
     * scroll, so each move adds only its own delta.
     */
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public SwipeHorizontalLayout(Context context) {
        this(context, null);
    }

    public SwipeHorizontalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getMenuScroll() {
        // Only the second child counts as the menu; with none, drags clamp to 0 and nothing moves.
        return getChildCount() > 1 ? getChildAt(1).getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        content.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            int menuLeft = getPaddingLeft() + content.getMeasuredWidth();
            // The menu takes the content's height, not its own measured height.
            menu.layout(menuLeft, getPaddingTop(), menuLeft + menu.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A tap on the content of an open row closes it instead of reaching the content.
                return getScrollX() != 0 && ev.getX() + getScrollX() < getChildAt(0).getRight();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // The drag is claimed only when the horizontal move exceeds both the touch slop
                // and the vertical move, so vertical scrolls stay with the parent.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                scroller.abortAnimation();
                // Passed on so the view's own press handling still sees the down.
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // A started drag must not also fire a long press or leave the row drawn
                    // pressed.
                    cancelLongPress();
                    setPressed(false);
                }
                if (dragging) {
                    // Example: scroll 40, lastX 300, new x 280 gives 60; moving left opens the
                    // menu, and the clamp stops at 0 and the menu width.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(getMenuScroll(), x)), 0);
                    lastX = ev.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pixels per second; a leftward swipe is negative.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging) {
                    dragging = false;
                    // With minFlingVelocity*4 at 400 and a 300px menu: velocity -900 opens; +900
                    // closes; -100 opens only if scroll exceeds 150.
                    if (velocity < -minFlingVelocity * 4 || (velocity <= minFlingVelocity * 4 && getScrollX() > getMenuScroll() / 2)) {
                        smoothOpenMenu();
                    } else {
                        smoothCloseMenu();
                    }
                    return true;
                }
                // A tap without a drag on an open row only closes it and is consumed.
                if (getScrollX() != 0) {
                    smoothCloseMenu();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
