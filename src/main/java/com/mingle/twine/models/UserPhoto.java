/*
 * Photo media item that adds a name, a status string and small, medium and large image URLs to the
 * UserMedia fields, filled by Gson or from a Parcel. Static helpers give callers a URL that is
 * never null, falling back to "" when the photo is null or the chosen URL is null or empty.
 * getThumbnail picks the small URL. Equality still comes from UserMedia, so two photos match on id
 * alone.
 */
package com.mingle.twine.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class UserPhoto extends UserMedia {

    public static final Creator<UserPhoto> CREATOR = new Creator<UserPhoto>() {
        @Override
        public UserPhoto createFromParcel(Parcel in) {
            return new UserPhoto(in);
        }

        @Override
        public UserPhoto[] newArray(int size) {
            return new UserPhoto[size];
        }
    };

    private String name;
    @SerializedName("small_profile_url")
    private String smallProfileUrl;
    @SerializedName("medium_profile_url")
    private String mediumProfileUrl;
    @SerializedName("large_profile_url")
    private String largeProfileUrl;
    private String photo_status;

    public UserPhoto() {
    }

    /**
     * Returns "" for a null photo or for a null or empty large URL, and otherwise the stored URL
     * unchanged. The medium and small helpers below apply the same rule to their own field.
     */
    public static String getLargeProfileUrlOrEmpty(UserPhoto userPhoto) {
        if (userPhoto == null || TextUtils.isEmpty(userPhoto.getLargeProfileUrl())) {
            return "";
        }
        return userPhoto.getLargeProfileUrl();
    }

    public static String getMediumProfileUrlOrEmpty(UserPhoto userPhoto) {
        if (userPhoto == null || TextUtils.isEmpty(userPhoto.getMediumProfileUrl())) {
            return "";
        }
        return userPhoto.getMediumProfileUrl();
    }

    public static String getSmallProfileUrlOrEmpty(UserPhoto userPhoto) {
        if (userPhoto == null || TextUtils.isEmpty(userPhoto.getSmallProfileUrl())) {
            return "";
        }
        return userPhoto.getSmallProfileUrl();
    }

    /**
     * Thumbnail here means the small profile URL, with the same "" fallback.
     */
    public static String getThumbnail(UserPhoto userPhoto) {
        return getSmallProfileUrlOrEmpty(userPhoto);
    }

    /**
     * super writes the note, id and local URL first. The five photo fields follow in the order the
     * Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(photo_status);
        dest.writeString(name);
        dest.writeString(smallProfileUrl);
        dest.writeString(mediumProfileUrl);
        dest.writeString(largeProfileUrl);
    }

    /**
     * super(in) must run first so the stream position is past the base fields before the photo
     * fields are read.
     */
    protected UserPhoto(Parcel in) {
        super(in);
        photo_status = in.readString();
        name = in.readString();
        smallProfileUrl = in.readString();
        mediumProfileUrl = in.readString();
        largeProfileUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLargeProfileUrl() {
        return largeProfileUrl;
    }

    public String getMediumProfileUrl() {
        return mediumProfileUrl;
    }

    public String getName() {
        return name;
    }

    public String getPhotoStatus() {
        return photo_status;
    }

    public void setPhotoStatus(String status) {
        this.photo_status = status;
    }

    public String getSmallProfileUrl() {
        return smallProfileUrl;
    }

    public void setSmallProfileUrl(String smallProfileUrl) {
        this.smallProfileUrl = smallProfileUrl;
    }
}
