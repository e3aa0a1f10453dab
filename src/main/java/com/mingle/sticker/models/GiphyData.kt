package com.mingle.sticker.models

/**
 * One GIF with its renditions; the picker shows the original one.
 */
data class GiphyData(
    val id: String?,
    val images: Images?
) {
    data class Images(val original: Image?)

    /**
     * A rendition's address and size in pixels.
     */
    data class Image(val url: String?, val width: Int, val height: Int)
}
