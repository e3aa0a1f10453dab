/*
 * Implements `GiphyApi` by forwarding trending and search requests, with their offset and limit,
 * unchanged to `apiService` and returning its `Single`.
 */
package app.giphy

import com.mingle.sticker.data.giphy.GiphyApiService
import com.mingle.sticker.models.Giphy
import io.reactivex.Single
import app.domain.GiphyApi

class GiphyRepository(private val apiService: GiphyApiService) : GiphyApi {
    override fun getTrending(offset: Int, limit: Int): Single<Giphy> {
        return apiService.getTrending(offset, limit)
    }

    override fun search(query: String, offset: Int, limit: Int): Single<Giphy> {
        return apiService.search(query, offset, limit)
    }
}
