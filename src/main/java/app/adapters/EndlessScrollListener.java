/*
 * Calls onLoadMore with a page number that goes up by one each time. It fires when a scroll leaves
 * the tracked first visible position within two items of the list start. It then waits until the
 * item count grows before it can fire again. onScrolled keeps this state across calls: loading
 * blocks repeat requests, previousTotal holds the count seen when the last load arrived, and a
 * smaller count resets the page to zero.
 */
package app.adapters;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    RecyclerView.LayoutManager layoutManager;

    /**
     * Trigger distance: a load fires once the tracked position is at most this value, e.g.
     * position 2 fires and position 3 does not, since 3 - 2 = 1 is above 0.
     */
    private int visibleThreshold = 2;
    private int currentPage = 0;
    private int loadedCount;
    private int previousTotal = 0;
    /**
     * Starts true so no load fires before the first items arrive; it is cleared only when the
     * count rises past previousTotal.
     */
    private boolean loading = true;
    private boolean dragging;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    public abstract void onLoadMore(int page, int totalItemsCount);

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            dragging = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();

        int firstVisibleItemPosition = 0;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the layout manager allocate the array, one entry per span; the
            // smallest entry is then tracked.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            firstVisibleItemPosition = getLastVisiblePosition(lastVisibleItemPositions);
        } else if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }

        // A smaller count means the data was replaced or cleared, so paging restarts from page
        // zero; at zero items loading is set, so the next growth is treated as the arrival of a
        // page rather than triggering a request.
        if (totalItemCount < previousTotal) {
            this.currentPage = 0;
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }

        if (!loading && (firstVisibleItemPosition - visibleThreshold) <= 0) {
            ++currentPage;
            loading = true;
            onLoadMore(currentPage, totalItemCount);
        }

        this.loadedCount = this.loadedCount;
    }

    /**
     * Returns the smallest of the span positions, or 0 for an empty array; e.g. {5, 3, 7} gives 3.
     */
    public int getLastVisiblePosition(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] < maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }
}
