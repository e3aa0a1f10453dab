package com.mingle.sticker.models

/**
 * One page of the GIF service's answer: the GIFs and where the page lies in the whole result.
 */
data class Giphy(
    val data: List<GiphyData>?,
    val pagination: Pagination?
) {
    data class Pagination(
        @com.google.gson.annotations.SerializedName("total_count")
        val totalCount: Int,
        val count: Int,
        val offset: Int
    )
}
