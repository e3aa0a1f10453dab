/*
 * A ScrollView that, while scrolling is disabled, neither intercepts nor consumes touch events, so
 * they reach its children and go back up to its parent; isLocked reports the same flag through
 * ScrollLockable.
 */
package com.mingle.twine.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import app.view.ScrollLockable;

/**
 * ScrollView whose scrolling can be switched off, e.g. while a child handles a drag itself.
 */
public class LockableScrollView extends ScrollView implements ScrollLockable {

    private boolean scrollingEnabled = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    /**
     * The inverse of the flag, so a new view starts out unlocked.
     */
    @Override
    public boolean isLocked() {
        return !scrollingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so ScrollView never sees the event while locked and keeps no drag
        // state from it.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while locked lets an unconsumed touch go back to the parent.
        return scrollingEnabled && super.onTouchEvent(ev);
    }
}
