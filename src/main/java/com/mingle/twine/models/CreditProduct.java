/*
 * Gson fills every field from the server's JSON except saveLabel, which a screen sets afterwards.
 * Being transient, saveLabel is skipped by both Gson and Java serialization, so it is lost when
 * the product is passed on as Serializable. Any key the server leaves out stays 0, false or null.
 */
package com.mingle.twine.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A coin package or power account subscription as the server lists it. productId is the store
 * SKU; discountedProductId and originalProductId pair a discounted SKU with its full-price one.
 */
public class CreditProduct implements Serializable {

    /**
     * The JSON key "id" lands here, not in productId, which holds the store SKU.
     */
    @SerializedName("id")
    private int creditId;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("discounted_product_id")
    private String discountedProductId;
    @SerializedName("original_product_id")
    private String originalProductId;
    private String label;
    @SerializedName("promo_text")
    private String promoText;
    /**
     * Kept as the text the server sends; nothing here parses it as a number.
     */
    private String price;
    private int coins;
    @SerializedName("bonus_coins")
    private int bonusCoins;
    /**
     * days and duration_days come in as two separate keys, and neither getter falls back to the
     * other.
     */
    private int days;
    @SerializedName("duration_days")
    private int durationDays;
    private boolean enabled;
    private boolean hidden;
    private boolean available;
    private boolean preferred;
    private boolean lifetime;
    private boolean flagged;
    /** The "SAVE n%" badge the subscription screen works out against the dearest package. */
    private transient String saveLabel;

    public int getCreditId() {
        return creditId;
    }

    public String getProductId() {
        return productId;
    }

    public String getDiscountedProductId() {
        return discountedProductId;
    }

    public String getOriginalProductId() {
        return originalProductId;
    }

    public String getLabel() {
        return label;
    }

    public String getPromoText() {
        return promoText;
    }

    public String getPrice() {
        return price;
    }

    public int getCoins() {
        return coins;
    }

    public int getBonusCoins() {
        return bonusCoins;
    }

    public int getDays() {
        return days;
    }

    public int getDurationDays() {
        return durationDays;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public boolean isLifetime() {
        return lifetime;
    }

    public boolean isFlagged() {
        return flagged;
    }

    /**
     * This is the only setter in the class; every other field is filled by Gson alone.
     */
    public void setSaveLabel(String saveLabel) {
        this.saveLabel = saveLabel;
    }
}
