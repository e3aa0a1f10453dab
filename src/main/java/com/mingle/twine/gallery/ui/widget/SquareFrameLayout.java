/*
 * Keeps its children in a square whose side comes from the width constraint only; the height the
 * parent offers is never used.
 */
package com.mingle.twine.gallery.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose height always equals its measured width.
 */
public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions get the width's spec, so a parent offering exactly 300px of width also
        // fixes the height at 300px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
