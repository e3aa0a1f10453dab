package search;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.mingle.sticker.models.GiphyData;

import app.domain.GiphyApi;

/**
 * Makes the paged data sources of one GIF query (an empty query lists the trending GIFs). Each
 * new source, made again whenever the list is invalidated, is posted to getLiveData().
 */
public class SearchRequest extends DataSource.Factory<Integer, GiphyData> {
    private final GiphyApi api;
    private final String query;
    private final MutableLiveData<SearchCall> liveData = new MutableLiveData<>();

    public SearchRequest(GiphyApi api, String query) {
        this.api = api;
        this.query = query;
    }

    @Override
    public DataSource<Integer, GiphyData> create() {
        SearchCall call = new SearchCall(api, query);
        liveData.postValue(call);
        return call;
    }

    public MutableLiveData<SearchCall> getLiveData() {
        return liveData;
    }
}
