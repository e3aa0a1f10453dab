package com.mingle.twine.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A coin pack or power-account package the server sells in a country; the store ids are queried
 * from billing by productId (and originalProductId / discountedProductId when set).
 */
public class CreditProduct implements Serializable {
    @SerializedName("id")
    private int creditId;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("original_product_id")
    private String originalProductId;
    @SerializedName("discounted_product_id")
    private String discountedProductId;
    private String price;
    private String label;
    private int coins;
    @SerializedName("bonus_coins")
    private int bonusCoins;
    private int days;
    @SerializedName("duration_days")
    private int durationDays;
    private boolean enabled;
    private boolean available;
    private boolean preferred;
    private boolean hidden;
    private boolean flagged;

    public int getCreditId() {
        return creditId;
    }

    public String getProductId() {
        return productId;
    }

    public String getOriginalProductId() {
        return originalProductId;
    }

    public String getDiscountedProductId() {
        return discountedProductId;
    }

    public String getPrice() {
        return price;
    }

    public String getLabel() {
        return label;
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

    public boolean isAvailable() {
        return available;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
