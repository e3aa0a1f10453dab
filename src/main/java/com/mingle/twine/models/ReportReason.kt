/*
 * Gson model of a report reason: a description and the sub-reasons under the JSON key sub_reasons.
 * Both are lateinit, so equals, hashCode and toString throw if either was never set. List equality
 * compares sub-reasons in order.
 */
package com.mingle.twine.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ReportReason {
    lateinit var description: String

    @SerializedName("sub_reasons")
    lateinit var subReasons: ArrayList<ReportSubReason>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportReason) return false

        if (description != other.description) return false
        if (subReasons != other.subReasons) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + subReasons.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportReason(description=$description, subReasons=$subReasons)"
    }
}
