/*
 * Extends FeedUser with a nullable profile photo URL and makes it Parcelable.
 */
package com.mingle.twine.models

import android.os.Parcel
import android.os.Parcelable

data class VideoUser(var profile_photo_url: String?) : FeedUser() {
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // FeedUser's data goes into the parcel before profile_photo_url.
        super.writeToParcel(parcel, flags)
        parcel.writeString(profile_photo_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This CREATOR lets Android rebuild a VideoUser rather than a plain FeedUser from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<VideoUser> {
        override fun createFromParcel(parcel: Parcel): VideoUser {
            return VideoUser(parcel)
        }

        override fun newArray(size: Int): Array<VideoUser?> {
            return arrayOfNulls(size)
        }
    }
}
