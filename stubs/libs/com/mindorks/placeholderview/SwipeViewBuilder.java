package com.mindorks.placeholderview;

/**
 * Stand-in for PlaceHolderView's SwipeViewBuilder, written for this build (the library is not
 * served by the registry): sets up a SwipePlaceHolderView; each setting applies at once, also to
 * the cards already in the stack.
 */
public class SwipeViewBuilder<S extends SwipePlaceHolderView> {
    private final S swipeView;

    public SwipeViewBuilder(S swipeView) {
        this.swipeView = swipeView;
    }

    /**
     * How many cards of the stack have their views shown at once (default 20).
     */
    public SwipeViewBuilder<S> setDisplayViewCount(int displayViewCount) {
        swipeView.setDisplayViewCount(displayViewCount);
        return this;
    }

    /**
     * Whether the last swiped card is held so that undoLastSwipe() can bring it back.
     */
    public SwipeViewBuilder<S> setIsUndoEnabled(boolean undoEnabled) {
        swipeView.setIsUndoEnabled(undoEnabled);
        return this;
    }

    /**
     * A card let go farther than (card width / factor) sideways is swiped (default 3).
     */
    public SwipeViewBuilder<S> setWidthSwipeDistFactor(float factor) {
        swipeView.setWidthSwipeDistFactor(factor);
        return this;
    }

    /**
     * A card let go farther than (card height / factor) up or down is swiped (default 3).
     */
    public SwipeViewBuilder<S> setHeightSwipeDistFactor(float factor) {
        swipeView.setHeightSwipeDistFactor(factor);
        return this;
    }

    public SwipeViewBuilder<S> setSwipeDecor(SwipeDecor swipeDecor) {
        swipeView.setSwipeDecor(swipeDecor);
        return this;
    }
}
