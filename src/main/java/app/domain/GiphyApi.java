package app.domain;

import com.mingle.sticker.models.Giphy;

import io.reactivex.Single;

/**
 * Trending and searched GIFs, one page of limit items from offset.
 */
public interface GiphyApi {

    Single<Giphy> getTrending(int offset, int limit);

    Single<Giphy> search(String query, int offset, int limit);
}
