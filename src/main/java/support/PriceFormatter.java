/*
 * Both public methods take the price from the same place: the one-time offer when the product has
 * one, otherwise firstPhase. formatPrice returns the store's ready-formatted text.
 * formatMonthlyPrice instead rebuilds the amount from micros and the currency code and formats it
 * in the device locale.
 */
package support;

import com.android.billingclient.api.ProductDetails;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * Price texts of store products: a one-time product's price, or a subscription's first pricing
 * phase. A null product, or one without a price, gives "".
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static String formatPrice(ProductDetails product) {
        if (product == null) {
            return "";
        }
        // When a one-time offer exists, only it is used; subscription offers are read only when it
        // is null.
        ProductDetails.OneTimePurchaseOfferDetails oneTime = product.getOneTimePurchaseOfferDetails();
        if (oneTime != null) {
            return oneTime.getFormattedPrice();
        }
        ProductDetails.PricingPhase phase = firstPhase(product);
        return phase != null ? phase.getFormattedPrice() : "";
    }

    /**
     * The price divided by divisor (months, or weeks), in the product's currency: 59.99 USD over 6
     * gives "$10.00".
     */
    public static String formatMonthlyPrice(ProductDetails product, int divisor) {
        // A zero or negative divisor returns "" before any division takes place.
        if (product == null || divisor <= 0) {
            return "";
        }
        long micros;
        String currencyCode;
        ProductDetails.OneTimePurchaseOfferDetails oneTime = product.getOneTimePurchaseOfferDetails();
        if (oneTime != null) {
            micros = oneTime.getPriceAmountMicros();
            currencyCode = oneTime.getPriceCurrencyCode();
        } else {
            ProductDetails.PricingPhase phase = firstPhase(product);
            if (phase == null) {
                return "";
            }
            micros = phase.getPriceAmountMicros();
            currencyCode = phase.getPriceCurrencyCode();
        }
        // The device locale decides the separators and where the symbol goes; setCurrency switches
        // to the product's currency symbol and its default number of decimals.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        try {
            format.setCurrency(Currency.getInstance(currencyCode));
        } catch (IllegalArgumentException | NullPointerException ignored) {
            // An unknown code keeps the locale's currency.
        }
        // Micros are millionths of the currency unit: 119_880_000 micros over 12 is 119.88 / 12 =
        // 9.99.
        return format.format(micros / 1_000_000.0 / divisor);
    }

    /**
     * Reads only the first offer and the first of its phases; a null or empty offer list, or an
     * empty phase list, gives null.
     */
    private static ProductDetails.PricingPhase firstPhase(ProductDetails product) {
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? null : phases.get(0);
    }
}
