package search;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.mingle.sticker.models.Giphy;
import com.mingle.sticker.models.GiphyData;

import java.util.Collections;
import java.util.List;

import app.domain.GiphyApi;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The pages of one GIF query, keyed by offset. A failed page ends the list there; cancel() drops
 * the requests in flight and invalidates the source.
 */
public class SearchCall extends PageKeyedDataSource<Integer, GiphyData> {
    private final GiphyApi api;
    private final String query;
    private final CompositeDisposable requests = new CompositeDisposable();
    private volatile GiphyData first;

    public SearchCall(GiphyApi api, String query) {
        this.api = api;
        this.query = query;
    }

    /**
     * The first GIF found, or null until the first page has arrived (or when there is none).
     */
    public GiphyData toData() {
        return first;
    }

    public void cancel() {
        requests.clear();
        invalidate();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params,
                            @NonNull LoadInitialCallback<Integer, GiphyData> callback) {
        requests.add(page(0, params.requestedLoadSize).subscribe(giphy -> {
            List<GiphyData> items = itemsOf(giphy);
            if (!items.isEmpty()) {
                first = items.get(0);
            }
            callback.onResult(items, null, items.isEmpty() ? null : items.size());
        }, error -> callback.onResult(Collections.emptyList(), null, null)));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params,
                           @NonNull LoadCallback<Integer, GiphyData> callback) {
        // Pages only ever follow the first one.
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params,
                          @NonNull LoadCallback<Integer, GiphyData> callback) {
        int offset = params.key;
        requests.add(page(offset, params.requestedLoadSize).subscribe(giphy -> {
            List<GiphyData> items = itemsOf(giphy);
            callback.onResult(items, items.isEmpty() ? null : offset + items.size());
        }, error -> callback.onResult(Collections.emptyList(), null)));
    }

    private Single<Giphy> page(int offset, int limit) {
        return TextUtils.isEmpty(query) ? api.getTrending(offset, limit) : api.search(query, offset, limit);
    }

    private static List<GiphyData> itemsOf(Giphy giphy) {
        return giphy.getData() != null ? giphy.getData() : Collections.emptyList();
    }
}
