/*
 * Handles a drag-to-dismiss gesture on an image. onTouchEvent measures the finger's offset from
 * ACTION_DOWN in screen coordinates and, past the touch slop, calls applyDrag on each move; on
 * release or cancel finishDrag either hands the offset and scaled size to the OnExitListener or
 * animates back through applyBack. translateX, translateY and scale are the state these steps
 * share.
 */
package com.mingle.twine.views.customviews.photoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-screen photo that can be dragged away: a one-finger drag moves the photo and shrinks it
 * (down to minScale) as it leaves the center. Released far enough from its place, the photo
 * reports the exit to its listener; otherwise it springs back.
 */
public class DragPhotoView extends AppCompatImageView {

    public interface OnExitListener {
        void onExit(DragPhotoView view, float x, float y, float width, float height);
    }

    /**
     * Turned into pixels at release time; at a display density of 2 the threshold is 320 px.
     */
    private static final float EXIT_DISTANCE_DP = 160f;

    private final int touchSlop;
    private OnExitListener exitListener;
    private float minScale = 0.5f;
    private float downX;
    private float downY;
    private float translateX;
    private float translateY;
    private float scale = 1f;
    private boolean dragging;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnExitListener(OnExitListener exitListener) {
        this.exitListener = exitListener;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public boolean isDragging() {
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves under the finger;
                // view-local coordinates would shift with every translation.
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    break;
                }
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // With a touch slop of 16 px, a move of (10, 12) is 15.6 px and stays a tap, while
                // (10, 14) is 17.2 px and starts the drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    cancelLongPress();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    applyDrag(dx, dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    finishDrag();
                    return true;
                }
                break;
        }
        // Returning true in every other case keeps this view receiving the rest of the gesture
        // after ACTION_DOWN.
        super.onTouchEvent(event);
        return true;
    }

    private void applyDrag(float dx, float dy) {
        translateX = dx;
        translateY = dy;
        // Before layout the height is 0; using 1 avoids a division by zero.
        float height = getHeight() > 0 ? getHeight() : 1;
        // Only the vertical offset shrinks the photo: with a height of 1000 px, dy = 300 gives
        // 0.7, and dy = 600 would give 0.4 but is held at a minScale of 0.5.
        scale = Math.max(minScale, 1f - Math.abs(dy) / height);
        setTranslationX(translateX);
        setTranslationY(translateY);
        setScaleX(scale);
        setScaleY(scale);
    }

    private void finishDrag() {
        float exitDistance = EXIT_DISTANCE_DP * getResources().getDisplayMetrics().density;
        // Only vertical distance decides an exit; without a listener the photo always springs
        // back.
        if (Math.abs(translateY) > exitDistance && exitListener != null) {
            dragging = false;
            // The view is left at its dragged offset and scale, so the listener starts from where
            // the photo was dropped.
            exitListener.onExit(this, translateX, translateY, getWidth() * scale, getHeight() * scale);
            return;
        }
        final float startX = translateX;
        final float startY = translateY;
        final float startScale = scale;
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            // f runs from 1 to 0, so offset and shrink fade out together; halfway, with startY 200
            // and startScale 0.6, the photo sits at y 100 with scale 0.8.
            applyBack(startX * f, startY * f, 1f - (1f - startScale) * f);
        });
        animator.start();
        dragging = false;
    }

    private void applyBack(float x, float y, float s) {
        translateX = x;
        translateY = y;
        scale = s;
        setTranslationX(x);
        setTranslationY(y);
        setScaleX(s);
        setScaleY(s);
    }
}
