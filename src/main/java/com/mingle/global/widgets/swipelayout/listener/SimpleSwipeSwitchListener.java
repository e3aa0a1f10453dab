package com.mingle.global.widgets.swipelayout.listener;

import com.mingle.global.widgets.swipelayout.view.SwipeLayout;

/**
 * Swipe menu callbacks with nothing done by default; override the ones of interest.
 */
public class SimpleSwipeSwitchListener {

    /** The end menu has settled fully open. */
    public void endMenuOpened(SwipeLayout swipeLayout) {
    }

    /** The end menu has settled fully closed after being opened. */
    public void endMenuClosed(SwipeLayout swipeLayout) {
    }
}
