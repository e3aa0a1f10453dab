/*
 * Describes a sale campaign parsed by Gson from snake_case JSON keys, and reports whether it is
 * still running by checking its UTC end date against the device clock.
 */
package com.mingle.twine.models

import app.support.DateUtils2
import com.google.gson.annotations.SerializedName

data class SaleEventCampaign(
        @SerializedName("id")
        val id: Int,
        @SerializedName("color")
        val color: String,
        @SerializedName("icon_url")
        val iconUrl: String,
        @SerializedName("banner_url")
        val bannerUrl: String,
        @SerializedName("end_date")
        val endDate: String,
        @SerializedName("description")
        val description: String
) {
    val isActive: Boolean
        get() {
            val endDateLong = DateUtils2.parseUtcDate(endDate)
            // A null parse result counts as inactive, as does an end time equal to now; the check
            // reruns on every read.
            return endDateLong != null && endDateLong.time > System.currentTimeMillis()
        }
}
