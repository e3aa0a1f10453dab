/*
 * Records whether the user has liked and has said hi, read by Gson and passed between components
 * as a Parcelable. saidHi maps to the JSON key "charmed". Both booleans are parcelled as 1 or 0 in
 * the order saidHi then liked, which the Parcel constructor must read back identically.
 */
package com.mingle.twine.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InteractionInfo(
    @SerializedName("charmed")
    var saidHi: Boolean = false,
    var liked: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt() != 0, parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (saidHi) 1 else 0)
        parcel.writeInt(if (liked) 1 else 0)
    }

    fun isLiked() = liked

    fun isCharmed() = saidHi

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InteractionInfo> {
        override fun createFromParcel(parcel: Parcel): InteractionInfo {
            return InteractionInfo(parcel)
        }

        override fun newArray(size: Int): Array<InteractionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
