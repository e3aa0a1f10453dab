/*
 * Holds a value with its display text, filled by Gson, passed between Android components through a
 * Parcel, and ordered by value then display text.
 */
package com.mingle.twine.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserProfileProperty(
        @SerializedName("value")
        var value: String?,
        @SerializedName("display_value")
        var displayValue: String?
) : Comparable<UserProfileProperty>, Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them; swapping either side would put
     * value into displayValue.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(displayValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun compareTo(other: UserProfileProperty): Int {
        // Compares value first and uses displayValue only to break ties; null sorts before any
        // string, so (null, "b") comes before ("a", "a").
        return compareValuesBy(this, other, { it.value }, { it.displayValue })
    }

    companion object CREATOR : Parcelable.Creator<UserProfileProperty> {
        override fun createFromParcel(parcel: Parcel): UserProfileProperty {
            return UserProfileProperty(parcel)
        }

        override fun newArray(size: Int): Array<UserProfileProperty?> {
            return arrayOfNulls(size)
        }
    }
}
