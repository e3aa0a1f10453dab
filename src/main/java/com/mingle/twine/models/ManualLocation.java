/*
 * Holds one user-chosen location that Gson fills from JSON keys and Android passes between
 * components as a Parcelable: a country code, free-text location, coordinates, zip code and city.
 * Instances come from Gson, from CREATOR through the Parcel constructor, or from Builder in code,
 * and the only value Builder requires is the country code. After construction the fields are only
 * read, through getters. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.mingle.twine.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ManualLocation implements Parcelable {

    public static final Creator<ManualLocation> CREATOR = new Creator<ManualLocation>() {
        @Override
        public ManualLocation createFromParcel(Parcel in) {
            return new ManualLocation(in);
        }

        @Override
        public ManualLocation[] newArray(int size) {
            return new ManualLocation[size];
        }
    };

    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("location")
    private String location;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("zip_code")
    private String zipCode;
    @SerializedName("city")
    private String city;

    /**
     * Copies the Builder's values field for field, so coordinates never set on the Builder arrive
     * as 0.0 and strings never set arrive as null.
     */
    private ManualLocation(Builder builder) {
        this.countryCode = builder.countryCode;
        this.location = builder.location;
        this.longitude = builder.longitude;
        this.latitude = builder.latitude;
        this.zipCode = builder.zipCode;
        this.city = builder.city;
    }

    /**
     * Reads string, string, double, double, string, string, which is exactly the order
     * writeToParcel writes them. Reordering or adding a field on one side only would shift every
     * later read.
     */
    protected ManualLocation(Parcel in) {
        countryCode = in.readString();
        location = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        zipCode = in.readString();
        city = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryCode);
        dest.writeString(location);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(zipCode);
        dest.writeString(city);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * True only when location is neither null nor empty. Coordinates, city and country code play
     * no part in the result.
     */
    public boolean hasLocation() {
        return !TextUtils.isEmpty(location) && !TextUtils.isEmpty(location);
    }

    /**
     * Fluent builder: each setter returns this so calls can chain. build() may be called at any
     * point, leaving unset strings null and unset doubles 0.0.
     */
    public static final class Builder {
        private final String countryCode;
        private double longitude;
        private double latitude;
        private String location;
        private String zipCode;
        private String city;


        /**
         * countryCode is final and set only here, so every built location carries whatever the
         * caller passes, null included.
         */
        public Builder(String countryCode) {
            this.countryCode = countryCode;
        }

        public ManualLocation build() {
            return new ManualLocation(this);
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }
    }
}
