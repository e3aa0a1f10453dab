package app.adapters;

import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore once the last visible position comes within visibleThreshold of the end. This
 * happens only after the user has dragged the list at least once.
 */
public abstract class EndlessScrollListener2 extends RecyclerView.OnScrollListener {
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Last visible position seen on the previous scroll event
    private int lastFirstVisibleItem;
    //The current offset index of data you have loaded
    private int currentPage = 0;
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 2;

    private boolean userScrolled;

    //LayoutManager of used RecyclerView
    RecyclerView.LayoutManager layoutManager;


    public EndlessScrollListener2(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;

    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The AbsListView constant SCROLL_STATE_TOUCH_SCROLL has the value 1, the same as
        // RecyclerView.SCROLL_STATE_DRAGGING. It therefore matches the moment a drag begins.
        if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            userScrolled = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        final int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = 0;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            lastVisibleItem = findMax(((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null));
        } else {
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
        }
        // If the total item count dropped, assume the list is invalidated
        // and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                // An empty list waits for its first page before loading more.
                loading = true;
            }
        }

        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (!loading && (lastVisibleItem + visibleThreshold) > totalItemCount && userScrolled) {
            currentPage++;

            // loading stays true until the item count grows, or until setLoading(false) or reset()
            // is called. If a load adds nothing, no further onLoadMore happens until one of those
            // calls.
            loading = true;
            previousTotalItemCount = totalItemCount;
            onLoadMore(currentPage, totalItemCount);
        }
        lastFirstVisibleItem = lastVisibleItem;
    }

    public abstract void onLoadMore(int page, int totalItemsCount);

    public EndlessScrollListener2(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // The threshold is scaled by span count, so 3 spans give 6 positions. The span count is
        // read only here.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();

    }

    /**
     * Returns the largest entry, or 0 for an empty array.
     */
    public int findMax(int[] lastVisiblePositions) {
        int max = 0;
        for (int i = 0; i < lastVisiblePositions.length; i++) {
            if (i == 0) {
                max = lastVisiblePositions[i];
            } else if (lastVisiblePositions[i] > max) {
                max = lastVisiblePositions[i];
            }
        }
        return max;
    }

    /**
     * Unlike the initial state, this leaves loading false, so the next threshold crossing can load
     * at once. A fresh drag is still needed because userScrolled is cleared.
     */
    public void reset()
    {
        currentPage = 0;
        previousTotalItemCount = 0;
        loading = false;
        userScrolled = false;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
