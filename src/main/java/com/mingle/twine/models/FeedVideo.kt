/*
 * Holds one feed video's id, name, full and large-thumbnail URLs and uploader, and passes it
 * between Android components as a Parcelable. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, so the two must change together. equals, hashCode and
 * toString cover all five fields.
 */
package com.mingle.twine.models

import android.os.Parcel
import android.os.Parcelable

class FeedVideo(
    val id: Int?,
    private val name: String?,
    private val full_url: String?,
    private val large_thumbnail_url: String?,
    val user: VideoUser?
) : Parcelable {
    /**
     * readValue paired with writeValue lets a null id round-trip; the safe cast gives null if the
     * stored value is not an Int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(VideoUser::class.java.classLoader))

    /**
     * Exposes the snake_case backing fields under camelCase names; name has no public accessor.
     */
    val fullUrl: String? get() = full_url

    val largeThumbnailUrl: String? get() = large_thumbnail_url

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue rather than writeInt keeps a null id distinct from 0.
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(full_url)
        parcel.writeString(large_thumbnail_url)
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedVideo) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (full_url != other.full_url) return false
        if (large_thumbnail_url != other.large_thumbnail_url) return false
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so two instances with the same nulls still hash alike.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (full_url?.hashCode() ?: 0)
        result = 31 * result + (large_thumbnail_url?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeedVideo(id=$id, name=$name, full_url=$full_url, large_thumbnail_url=$large_thumbnail_url, user=$user)"
    }

    companion object CREATOR : Parcelable.Creator<FeedVideo> {
        override fun createFromParcel(parcel: Parcel): FeedVideo = FeedVideo(parcel)

        override fun newArray(size: Int): Array<FeedVideo?> = arrayOfNulls(size)
    }
}
