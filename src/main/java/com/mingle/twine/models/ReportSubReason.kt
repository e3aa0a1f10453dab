/*
 * Holds one report sub-reason parsed by Gson, including whether the reporter may add free text.
 */
package com.mingle.twine.models

import com.google.gson.annotations.SerializedName

data class ReportSubReason(
        val description: String,
        val category: String,
        @SerializedName("allow_free_text")
        val allowFreeText: Boolean
)
