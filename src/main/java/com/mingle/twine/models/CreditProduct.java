package com.mingle.twine.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
<<<<<<< HEAD
 * A coin package or power account subscription as the server lists it. productId is the store
 * SKU; discountedProductId and originalProductId pair a discounted SKU with its full-price one.
 */
public class CreditProduct implements Serializable {

=======
 * A coin pack or power-account package the server sells in a country; the store ids are queried
 * from billing by productId (and originalProductId / discountedProductId when set).
 */
public class CreditProduct implements Serializable {
>>>>>>> backend
    @SerializedName("id")
    private int creditId;
    @SerializedName("product_id")
    private String productId;
<<<<<<< HEAD
    @SerializedName("discounted_product_id")
    private String discountedProductId;
    @SerializedName("original_product_id")
    private String originalProductId;
    private String label;
    @SerializedName("promo_text")
    private String promoText;
    private String price;
=======
    @SerializedName("original_product_id")
    private String originalProductId;
    @SerializedName("discounted_product_id")
    private String discountedProductId;
    private String price;
    private String label;
>>>>>>> backend
    private int coins;
    @SerializedName("bonus_coins")
    private int bonusCoins;
    private int days;
    @SerializedName("duration_days")
    private int durationDays;
    private boolean enabled;
<<<<<<< HEAD
    private boolean hidden;
    private boolean available;
    private boolean preferred;
    private boolean lifetime;
=======
    private boolean available;
    private boolean preferred;
    private boolean hidden;
>>>>>>> backend
    private boolean flagged;

    public int getCreditId() {
        return creditId;
    }

    public String getProductId() {
        return productId;
    }

<<<<<<< HEAD
    public String getDiscountedProductId() {
        return discountedProductId;
    }

=======
>>>>>>> backend
    public String getOriginalProductId() {
        return originalProductId;
    }

<<<<<<< HEAD
    public String getLabel() {
        return label;
    }

    public String getPromoText() {
        return promoText;
=======
    public String getDiscountedProductId() {
        return discountedProductId;
>>>>>>> backend
    }

    public String getPrice() {
        return price;
    }

<<<<<<< HEAD
=======
    public String getLabel() {
        return label;
    }

>>>>>>> backend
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

<<<<<<< HEAD
    public boolean isHidden() {
        return hidden;
    }

=======
>>>>>>> backend
    public boolean isAvailable() {
        return available;
    }

    public boolean isPreferred() {
        return preferred;
    }

<<<<<<< HEAD
    public boolean isLifetime() {
        return lifetime;
=======
    public boolean isHidden() {
        return hidden;
>>>>>>> backend
    }

    public boolean isFlagged() {
        return flagged;
    }
}
