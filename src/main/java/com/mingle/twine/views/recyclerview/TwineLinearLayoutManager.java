package com.mingle.twine.views.recyclerview;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager that survives RecyclerView's "Inconsistency detected" crash, which
 * a list changed while a layout pass runs can raise: the pass is logged and dropped instead, and
 * the next pass lays out the current data.
 */
public class TwineLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "TwineLinearLayoutManager";

    public TwineLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "layout pass dropped", e);
        }
    }

    /**
     * Predictive animations read positions that the crash above is about; without them a change
     * is shown as a plain layout.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
