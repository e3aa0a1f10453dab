package com.mingle.sticker.data.giphy

import com.mingle.sticker.models.Giphy
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The GIF service's endpoints; its client adds the key to every request.
 */
interface GiphyApiService {
    @GET("v1/gifs/trending")
    fun getTrending(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<Giphy>

    @GET("v1/gifs/search")
    fun search(@Query("q") query: String, @Query("offset") offset: Int, @Query("limit") limit: Int): Single<Giphy>
}
