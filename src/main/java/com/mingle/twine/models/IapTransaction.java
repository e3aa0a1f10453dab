/*
 * Each field is filled through its setter and then written as JSON under the snake_case keys
 * given. The class has no getters, so only serialization reads the values back.
 */
package com.mingle.twine.models;

import com.google.gson.annotations.SerializedName;

/**
 * A store purchase sent to the server, which verifies it and credits the user.
 */
public class IapTransaction {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("product_id")
    private String productId;
    /**
     * None of the setters checks, trims or converts its value; Gson writes each one as it was
     * given.
     */
    @SerializedName("purchase_token")
    private String purchaseToken;
    @SerializedName("purchase_data")
    private String purchaseData;
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("country_code")
    private String countryCode;
    /**
     * product_type and the plain "type" key below are separate fields, and each needs its own
     * setter call.
     */
    @SerializedName("product_type")
    private String productType;
    private String type;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setPurchaseData(String purchaseData) {
        this.purchaseData = purchaseData;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
