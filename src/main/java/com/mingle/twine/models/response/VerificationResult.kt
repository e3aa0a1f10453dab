package com.mingle.twine.models.response

import com.google.gson.annotations.SerializedName

/** The state of the user's photo verification, as the server reports it. */
class VerificationResult(@SerializedName("status") var status: String? = null) {
    fun isPending() = STATUS_PENDING == status
    fun isApproved() = STATUS_APPROVED == status
    fun isVerified() = isApproved()
    fun isRejected() = STATUS_REJECTED == status

    companion object {
        const val STATUS_PENDING = "pending"
        const val STATUS_APPROVED = "approved"
        const val STATUS_REJECTED = "rejected"
    }
}
