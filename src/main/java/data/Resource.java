package data;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

/**
 * One search's results: the paged list of items and the latest page's data as it loads.
 */
public class Resource<T> {

    private final LiveData<PagedList<Object>> pagedList;
    private final LiveData<T> data;

    @SuppressWarnings("unchecked")
    public Resource(LiveData pagedList, LiveData<T> data) {
        this.pagedList = pagedList;
        this.data = data;
    }

    public LiveData<PagedList<Object>> getPagedList() {
        return pagedList;
    }

    public LiveData<T> getData() {
        return data;
    }
}
