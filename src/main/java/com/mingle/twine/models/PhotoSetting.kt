/*
 * Gson model of photo limits: maximum width and height, plus an optional verify-photo-size
 * setting.
 */
package com.mingle.twine.models

import com.google.gson.annotations.SerializedName

data class PhotoSetting(
    @SerializedName("max_width")
    val maxWidth: Int,
    @SerializedName("max_height")
    val maxHeight: Int,
    @SerializedName("verify_photo_size")
    val verifyPhotoSize: VerifyPhotoSize?
)
