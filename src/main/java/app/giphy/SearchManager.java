/*
 * Runs paged GIPHY searches through a lazily created singleton. init builds the API repository
 * from a key and must come before search. Each search cancels the previous call, then creates a
 * SearchRequest that feeds both a paged list and the mapped call state, which are returned
 * together.
 */
package app.giphy;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.mingle.sticker.models.GiphyData;

import data.ApiFactory;
import data.Resource;

import app.domain.GiphyApi;
import search.SearchCall;
import search.SearchRequest;

public class SearchManager {
    private static SearchManager instance;
    private GiphyApi api;
    private SearchRequest currentSource;

    public static SearchManager getInstance() {
        if (instance == null) {
            instance = new SearchManager();
        }

        return instance;
    }

    public void init(String key) {
        api = new GiphyRepository(ApiFactory.createService(key));
    }

    /**
     * Casts the current value of the request's LiveData to SearchCall, cancels that call if one is
     * present, and forgets the request.
     */
    public void cancelCurrent() {
        if (currentSource != null) {
            SearchCall call = (SearchCall) currentSource.getLiveData().getValue();
            if (call != null) {
                call.cancel();
            }
            currentSource = null;
        }
    }

    public Resource<GiphyData> search(String s) {
        cancelCurrent();
        currentSource = new SearchRequest(api, s);

        // Loads pages of 5 items, keeps at most 15 in memory, hints 20 for the first load and uses
        // no placeholders.
        LiveData dataSource = new LivePagedListBuilder<>(
                currentSource,
                new PagedList.Config.Builder()
                        .setPageSize(5)
                        .setMaxSize(15)
                        .setEnablePlaceholders(false)
                        .setInitialLoadSizeHint(20)
                        .build())
                .build();

        return new Resource<>(dataSource, Transformations.map(currentSource.getLiveData(), SearchCall::toData));
    }
}
