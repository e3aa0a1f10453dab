/*
 * Gives every RecyclerView item fixed pixel insets through getItemOffsets, which RecyclerView
 * calls for each child during layout. The final adapter item can take its own bottom inset, so a
 * list can end with a different gap.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given spacing, in pixels, around every item. The last item gets lastBottom below it
 * instead of bottom.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int lastBottom;

    /**
     * Uses bottom as lastBottom too, so the final item is spaced like the others.
     */
    public ItemSpacingDecoration(int left, int top, int right, int bottom) {
        this(left, top, right, bottom, bottom);
    }

    public ItemSpacingDecoration(int left, int top, int right, int bottom, int lastBottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.lastBottom = lastBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound reports NO_POSITION and is never treated as last.
        // Example: with 5 items, position 4 is last and gets lastBottom.
        boolean last = position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
        outRect.set(left, top, right, last ? lastBottom : bottom);
    }
}
