package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.mindorks.placeholderview.annotations.swipe.SwipeCancelState;
import com.mindorks.placeholderview.annotations.swipe.SwipeHead;
import com.mindorks.placeholderview.annotations.swipe.SwipeIn;
import com.mindorks.placeholderview.annotations.swipe.SwipeInState;
import com.mindorks.placeholderview.annotations.swipe.SwipeOut;
import com.mindorks.placeholderview.annotations.swipe.SwipeOutState;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PlaceHolderView's SwipePlaceHolderView, written for this build (the library is not
 * served by the registry): a stack of swipe cards. Cards are plain objects whose class carries the
 * library's annotations (@Layout, @View, @Click, @Resolve, @SwipeView, @SwipeHead, @SwipeIn,
 * @SwipeOut, @SwipeInState, @SwipeOutState, @SwipeCancelState). The first cards, up to the display
 * count, are shown stacked, the first on top. The top card is dragged by touch and swiped in
 * (right) or out (left) when let go past the swipe distance, or by doSwipe(boolean); a swiped card
 * animates off, leaves the stack, gets its @SwipeIn or @SwipeOut call, the next card gets
 * @SwipeHead and the item-removed listeners hear how many cards are left. With undo enabled the
 * last swiped card is held and undoLastSwipe() puts it back on top.
 */
public class SwipePlaceHolderView extends FrameLayout {

    public interface ItemRemovedListener {
        void onItemRemoved(int count);
    }

    /**
     * One card of the stack: the caller's object and, while it is shown, its views.
     */
    private static final class Card {
        final Object resolver;
        FrameLayout frame;
        View swipeInMsg;
        View swipeOutMsg;

        Card(Object resolver) {
            this.resolver = resolver;
        }
    }

    private final List<Card> cards = new ArrayList<>();
    private final List<Card> leaving = new ArrayList<>();
    private final List<ItemRemovedListener> itemRemovedListeners = new ArrayList<>();
    private final SwipeViewBuilder<SwipePlaceHolderView> builder = new SwipeViewBuilder<>(this);
    private final int touchSlop;

    private SwipeDecor swipeDecor = new SwipeDecor();
    private int displayViewCount = 20;
    private boolean undoEnabled;
    private float widthSwipeDistFactor = 3f;
    private float heightSwipeDistFactor = 3f;

    private Object restoreResolverOnUndo;
    private Object head;

    private Card dragged;
    private float downX;
    private float downY;
    /**
     * 1 while a drag is past the swipe-in distance, -1 past the swipe-out distance, else 0.
     */
    private int dragState;

    public SwipePlaceHolderView(Context context) {
        this(context, null);
    }

    public SwipePlaceHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipePlaceHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeViewBuilder<SwipePlaceHolderView> getBuilder() {
        return builder;
    }

    void setDisplayViewCount(int displayViewCount) {
        this.displayViewCount = displayViewCount;
        syncViews();
    }

    void setIsUndoEnabled(boolean undoEnabled) {
        this.undoEnabled = undoEnabled;
    }

    void setWidthSwipeDistFactor(float widthSwipeDistFactor) {
        this.widthSwipeDistFactor = widthSwipeDistFactor;
    }

    void setHeightSwipeDistFactor(float heightSwipeDistFactor) {
        this.heightSwipeDistFactor = heightSwipeDistFactor;
    }

    /**
     * The cards already shown are built again with the new decor.
     */
    void setSwipeDecor(SwipeDecor swipeDecor) {
        this.swipeDecor = swipeDecor;
        dragged = null;
        for (Card card : cards) {
            hide(card);
        }
        syncViews();
    }

    /**
     * Puts the card at the bottom of the stack.
     */
    public SwipePlaceHolderView addView(Object resolver) {
        cards.add(new Card(resolver));
        syncViews();
        notifyHead();
        return this;
    }

    /**
     * Every card in the stack, top first (a card being animated off is no longer in it).
     */
    public List<Object> getAllResolvers() {
        List<Object> resolvers = new ArrayList<>();
        for (Card card : cards) {
            resolvers.add(card.resolver);
        }
        return resolvers;
    }

    /**
     * Empties the stack, and drops the card held for undo.
     */
    @Override
    public void removeAllViews() {
        for (Card card : leaving) {
            card.frame.animate().cancel();
        }
        leaving.clear();
        cards.clear();
        dragged = null;
        restoreResolverOnUndo = null;
        head = null;
        super.removeAllViews();
    }

    public void addItemRemoveListener(ItemRemovedListener listener) {
        itemRemovedListeners.add(listener);
    }

    /**
     * Touch swiping is on from the start; this keeps it on.
     */
    public void enableTouchSwipe() {
    }

    /**
     * Swipes the top card in (true) or out (false), as if let go past the swipe distance; does
     * nothing while a swiped card is still leaving, as that card is the head until it has gone.
     */
    public void doSwipe(boolean isSwipeIn) {
        if (cards.isEmpty() || cards.get(0).frame == null || !leaving.isEmpty()) {
            return;
        }
        dragged = null;
        swipeAway(cards.get(0), isSwipeIn);
    }

    /**
     * The card held after the last swipe (undo enabled), or null.
     */
    public Object getRestoreResolverOnUndo() {
        return restoreResolverOnUndo;
    }

    /**
     * Makes this card the one undoLastSwipe() puts back (null: none).
     */
    public void setRestoreResolverOnUndo(Object resolver) {
        restoreResolverOnUndo = resolver;
    }

    /**
     * Drops the card held for undo, so that undoLastSwipe() does nothing.
     */
    public void discardRestoreResolverOnUndo() {
        restoreResolverOnUndo = null;
    }

    /**
     * Puts the card held for undo back on top of the stack, and lets go of it.
     */
    public void undoLastSwipe() {
        if (restoreResolverOnUndo == null) {
            return;
        }
        cards.add(0, new Card(restoreResolverOnUndo));
        restoreResolverOnUndo = null;
        syncViews();
        notifyHead();
    }

    /**
     * Puts a top card that is being dragged, or was left out of place, back where it rests.
     */
    public void deactivatePutBack() {
        if (cards.isEmpty() || cards.get(0).frame == null) {
            return;
        }
        Card top = cards.get(0);
        boolean moved = dragged != null || top.frame.getTranslationX() != 0 || top.frame.getTranslationY() != 0;
        dragged = null;
        if (moved) {
            putBack(top);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragged != null || startDragIfMoved(ev);
            default:
                return dragged != null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return startTouch(ev);
            case MotionEvent.ACTION_MOVE:
                if (dragged != null || startDragIfMoved(ev)) {
                    drag(ev.getX() - downX, ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged != null) {
                    release(ev.getX() - downX, ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragged != null) {
                    Card card = dragged;
                    dragged = null;
                    putBack(card);
                }
                return true;
            default:
                return true;
        }
    }

    private boolean startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragged = null;
        boolean hasTop = !cards.isEmpty() && cards.get(0).frame != null;
        if (hasTop) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return hasTop;
    }

    private boolean startDragIfMoved(MotionEvent ev) {
        if (cards.isEmpty() || cards.get(0).frame == null) {
            return false;
        }
        if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
            dragged = cards.get(0);
            dragState = 0;
            dragged.frame.animate().cancel();
            return true;
        }
        return false;
    }

    private void drag(float dx, float dy) {
        Card card = dragged;
        card.frame.setTranslationX(dx);
        card.frame.setTranslationY(dy);
        card.frame.setRotation(swipeDecor.swipeRotationAngle * Math.max(-1f, Math.min(1f, dx / cardWidth())));
        float progress = Math.min(1f, Math.abs(dx) / (cardWidth() / widthSwipeDistFactor));
        showMsg(card.swipeInMsg, dx > 0 ? progress : 0f);
        showMsg(card.swipeOutMsg, dx < 0 ? progress : 0f);
        int state = isPastSwipeDistance(dx, dy) ? (dx >= 0 ? 1 : -1) : 0;
        if (state != dragState) {
            dragState = state;
            if (state == 1) {
                CardBinder.call(card.resolver, SwipeInState.class);
            } else if (state == -1) {
                CardBinder.call(card.resolver, SwipeOutState.class);
            }
        }
    }

    private void release(float dx, float dy) {
        Card card = dragged;
        dragged = null;
        if (isPastSwipeDistance(dx, dy)) {
            swipeAway(card, dx >= 0);
        } else {
            putBack(card);
        }
    }

    private boolean isPastSwipeDistance(float dx, float dy) {
        return Math.abs(dx) > cardWidth() / widthSwipeDistFactor
                || Math.abs(dy) > cardHeight() / heightSwipeDistFactor;
    }

    /**
     * Animates the card back to rest; a card that was out of place gets @SwipeCancelState.
     */
    private void putBack(Card card) {
        showMsg(card.swipeInMsg, 0f);
        showMsg(card.swipeOutMsg, 0f);
        card.frame.animate().translationX(0f).translationY(0f).rotation(0f)
                .setDuration(swipeDecor.swipeAnimTime).setInterpolator(null).start();
        dragState = 0;
        CardBinder.call(card.resolver, SwipeCancelState.class);
    }

    /**
     * The card leaves the stack at once (the next one is shown beneath) and animates off; at the
     * end of the animation it is held for undo and called back, then the new top card and the
     * listeners are.
     */
    private void swipeAway(Card card, boolean isSwipeIn) {
        cards.remove(card);
        leaving.add(card);
        syncViews();
        showMsg(isSwipeIn ? card.swipeInMsg : card.swipeOutMsg, 1f);
        float direction = isSwipeIn ? 1f : -1f;
        card.frame.animate()
                .translationX(direction * (getWidth() + cardWidth()))
                .translationY(card.frame.getTranslationY() * 2)
                .rotation(direction * swipeDecor.swipeRotationAngle)
                .setDuration(swipeDecor.swipeAnimTime)
                .setInterpolator(new AccelerateInterpolator(swipeDecor.swipeAnimFactor))
                .withEndAction(() -> onSwipedAway(card, isSwipeIn))
                .start();
    }

    private void onSwipedAway(Card card, boolean isSwipeIn) {
        leaving.remove(card);
        super.removeView(card.frame);
        card.frame = null;
        if (undoEnabled) {
            restoreResolverOnUndo = card.resolver;
        }
        CardBinder.call(card.resolver, isSwipeIn ? SwipeIn.class : SwipeOut.class);
        notifyHead();
        int count = cards.size();
        for (ItemRemovedListener listener : new ArrayList<>(itemRemovedListeners)) {
            listener.onItemRemoved(count);
        }
    }

    /**
     * Calls @SwipeHead on the top card when it is not the one last told.
     */
    private void notifyHead() {
        Object top = cards.isEmpty() ? null : cards.get(0).resolver;
        if (top != null && top != head) {
            head = top;
            CardBinder.call(top, SwipeHead.class);
        }
    }

    /**
     * Shows the first display-count cards (building the views of those that have none), hides the
     * rest, stacks them top card last and lays them out.
     */
    private void syncViews() {
        for (int i = 0; i < cards.size(); i++) {
            Card card = cards.get(i);
            if (i < displayViewCount) {
                if (card.frame == null) {
                    show(card);
                }
            } else if (card.frame != null) {
                hide(card);
            }
        }
        for (int i = Math.min(cards.size(), displayViewCount) - 1; i >= 0; i--) {
            Card card = cards.get(i);
            card.frame.bringToFront();
            LayoutParams params = new LayoutParams(
                    swipeDecor.viewWidth > 0 ? swipeDecor.viewWidth : LayoutParams.MATCH_PARENT,
                    swipeDecor.viewHeight > 0 ? swipeDecor.viewHeight : LayoutParams.MATCH_PARENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            params.topMargin = swipeDecor.paddingTop * i;
            card.frame.setLayoutParams(params);
            float scale = Math.max(0f, 1f - swipeDecor.relativeScale * i);
            card.frame.setScaleX(scale);
            card.frame.setScaleY(scale);
        }
        for (Card card : leaving) {
            card.frame.bringToFront();
        }
    }

    private void show(Card card) {
        FrameLayout frame = new FrameLayout(getContext());
        card.frame = frame;
        CardBinder.bind(card.resolver, frame);
        card.swipeInMsg = inflateMsg(frame, swipeDecor.swipeInMsgLayoutId);
        card.swipeOutMsg = inflateMsg(frame, swipeDecor.swipeOutMsgLayoutId);
        super.addView(frame, 0);
    }

    private void hide(Card card) {
        if (card.frame != null) {
            card.frame.animate().cancel();
            super.removeView(card.frame);
            card.frame = null;
            card.swipeInMsg = null;
            card.swipeOutMsg = null;
        }
    }

    private static View inflateMsg(FrameLayout frame, int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        View msg = LayoutInflater.from(frame.getContext()).inflate(layoutId, frame, false);
        msg.setAlpha(0f);
        msg.setVisibility(View.GONE);
        frame.addView(msg);
        return msg;
    }

    private static void showMsg(View msg, float alpha) {
        if (msg != null) {
            msg.setAlpha(alpha);
            msg.setVisibility(alpha > 0f ? View.VISIBLE : View.GONE);
        }
    }

    private float cardWidth() {
        return swipeDecor.viewWidth > 0 ? swipeDecor.viewWidth : Math.max(1, getWidth());
    }

    private float cardHeight() {
        return swipeDecor.viewHeight > 0 ? swipeDecor.viewHeight : Math.max(1, getHeight());
    }
}
