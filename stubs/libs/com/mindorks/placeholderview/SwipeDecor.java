package com.mindorks.placeholderview;

/**
 * Stand-in for PlaceHolderView's SwipeDecor, written for this build (the library is not served by
 * the registry): how SwipePlaceHolderView lays out and animates its cards.
 */
public class SwipeDecor {
    int viewWidth;
    int viewHeight;
    int paddingTop;
    int swipeAnimTime = 200;
    float swipeAnimFactor = 0.75f;
    int swipeRotationAngle = 15;
    float relativeScale;
    int swipeInMsgLayoutId;
    int swipeOutMsgLayoutId;

    /**
     * Card width in pixels; 0 (the default) fills the stack view.
     */
    public SwipeDecor setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
        return this;
    }

    /**
     * Card height in pixels; 0 (the default) fills the stack view.
     */
    public SwipeDecor setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        return this;
    }

    /**
     * Each card below the top one sits this many pixels lower than the card above it.
     */
    public SwipeDecor setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }

    /**
     * Duration in ms of the animation that takes a swiped card off the stack.
     */
    public SwipeDecor setSwipeAnimTime(int swipeAnimTime) {
        this.swipeAnimTime = swipeAnimTime;
        return this;
    }

    /**
     * Acceleration factor of that animation.
     */
    public SwipeDecor setSwipeAnimFactor(float swipeAnimFactor) {
        this.swipeAnimFactor = swipeAnimFactor;
        return this;
    }

    /**
     * Rotation in degrees of a card dragged a full card width, and of a card swiped away.
     */
    public SwipeDecor setSwipeRotationAngle(int swipeRotationAngle) {
        this.swipeRotationAngle = swipeRotationAngle;
        return this;
    }

    /**
     * Each card below the top one is scaled down by this fraction more than the card above it.
     */
    public SwipeDecor setRelativeScale(float relativeScale) {
        this.relativeScale = relativeScale;
        return this;
    }

    /**
     * Layout shown over a card dragged towards swipe-in (right), fading in with the distance.
     */
    public SwipeDecor setSwipeInMsgLayoutId(int swipeInMsgLayoutId) {
        this.swipeInMsgLayoutId = swipeInMsgLayoutId;
        return this;
    }

    /**
     * Layout shown over a card dragged towards swipe-out (left), fading in with the distance.
     */
    public SwipeDecor setSwipeOutMsgLayoutId(int swipeOutMsgLayoutId) {
        this.swipeOutMsgLayoutId = swipeOutMsgLayoutId;
        return this;
    }
}
