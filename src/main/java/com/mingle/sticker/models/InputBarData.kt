package com.mingle.sticker.models

/**
 * What an input bar holds: its text and the GIF picked in it, if any.
 */
data class InputBarData(val text: String?, val gif: GiphyData?)
