/*
 * Carries three purchase currency and country values and records them to Crashlytics as a
 * non-fatal exception.
 */
package com.mingle.twine.models

import com.google.firebase.crashlytics.FirebaseCrashlytics

data class TransactionLog(
    private val ggPlayCurrency: String,
    private val currencyCountryCode: String,
    private val countryCodeForPurchase: String
) {
    /**
     * Each call records a new exception whose message joins the three values with " - " in
     * constructor order.
     */
    fun reportTransactionError() {
        FirebaseCrashlytics.getInstance()
            .recordException(
                IllegalStateException("Transaction Tier2: $ggPlayCurrency - $currencyCountryCode - $countryCodeForPurchase")
            )
    }
}
