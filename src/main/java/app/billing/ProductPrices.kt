package app.billing

import com.android.billingclient.api.ProductDetails

/**
 * Helpers to read pricing information from ProductDetails, taken from the
 * one-time purchase offer or else from the first subscription offer.
 */
object ProductPrices {

    /**
     * Gets the formatted price string (e.g., "$0.99") for a product.
     * Returns empty string if no pricing info is available.
     */
    @JvmStatic
    fun getFormattedPrice(productDetails: ProductDetails): String {
        // A one-time offer wins. Otherwise only the first subscription offer's first pricing phase
        // is read, and any later phases are ignored.
        return when {
            productDetails.oneTimePurchaseOfferDetails != null -> {
                productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
            }
            // isNotEmpty() == true is false for both a null and an empty list, so the !! below
            // never meets null.
            productDetails.subscriptionOfferDetails?.isNotEmpty() == true -> {
                productDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
            }
            else -> ""
        }
    }

    /**
     * Gets the price in micro-units (e.g., 990000 for $0.99).
     * Returns 0 if no pricing info is available.
     */
    @JvmStatic
    fun getPriceAmountMicros(productDetails: ProductDetails): Long {
        // Micros are millionths of the currency unit: 990000 is 0.99. A result of 0 can't be told
        // apart from a free price.
        return when {
            productDetails.oneTimePurchaseOfferDetails != null -> {
                productDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros
            }
            productDetails.subscriptionOfferDetails?.isNotEmpty() == true -> {
                productDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros
            }
            else -> 0L
        }
    }

    /**
     * Gets the currency code (e.g., "USD") for a product.
     * Returns empty string if no pricing info is available.
     */
    @JvmStatic
    fun getPriceCurrencyCode(productDetails: ProductDetails): String {
        // Uses the same offer order as the other getters, so the price and the currency always
        // come from the same offer.
        return when {
            productDetails.oneTimePurchaseOfferDetails != null -> {
                productDetails.oneTimePurchaseOfferDetails!!.priceCurrencyCode
            }
            productDetails.subscriptionOfferDetails?.isNotEmpty() == true -> {
                productDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode
            }
            else -> ""
        }
    }
}
