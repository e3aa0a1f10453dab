package com.mingle.twine.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A discount granted to the user, e.g. a random reward ("random_reward" type) or a power account
 * discount ("power_account" type) with the label the profile screen shows.
 */
public class DiscountReward implements Serializable {

    private String type;
    private String category;
    private String label;
    @SerializedName("is_active")
    private boolean active;
    @SerializedName("expired_at")
    private String expiredAt;
    private int discount;
    private int count;

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }

    public boolean isActive() {
        return active;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public int getDiscount() {
        return discount;
    }

    public int getCount() {
        return count;
    }
}
