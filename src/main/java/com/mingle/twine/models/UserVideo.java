/*
 * Video media item that adds a name, a status string, a download id, a large thumbnail URL and a
 * full video URL to the UserMedia fields, filled by Gson or from a Parcel. Static helpers return
 * "" instead of a null or empty URL. getVideoUrl gives the full URL and getThumbnail the large
 * thumbnail. Equality remains UserMedia's id comparison.
 */
package com.mingle.twine.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class UserVideo extends UserMedia {

    public static final Creator<UserVideo> CREATOR = new Creator<UserVideo>() {
        @Override
        public UserVideo createFromParcel(Parcel in) {
            return new UserVideo(in);
        }

        @Override
        public UserVideo[] newArray(int size) {
            return new UserVideo[size];
        }
    };
    private String name;
    @SerializedName("large_thumbnail_url")
    private String largeThumbnailUrl;
    @SerializedName("video_status")
    private String video_status;
    @SerializedName("full_url")
    private String fullUrl;
    @SerializedName("download_id")
    private int downloadId;

    public UserVideo() {
    }

    /**
     * Returns "" for a null video or for a null or empty thumbnail URL. getFullUrlOrEmpty applies
     * the same rule to the full URL.
     */
    public static String getLargeThumbnailUrlOrEmpty(UserVideo userVideo) {
        if (userVideo == null || TextUtils.isEmpty(userVideo.getLargeThumbnailUrl())) {
            return "";
        }
        return userVideo.getLargeThumbnailUrl();
    }

    public static String getFullUrlOrEmpty(UserVideo userVideo) {
        if (userVideo == null || TextUtils.isEmpty(userVideo.getFullUrl())) {
            return "";
        }
        return userVideo.getFullUrl();
    }

    public static String getVideoUrl(UserVideo userVideo) {
        return getFullUrlOrEmpty(userVideo);
    }

    public static String getThumbnail(UserVideo userVideo) {
        return getLargeThumbnailUrlOrEmpty(userVideo);
    }

    /**
     * After the base fields this writes the status, the name, the int download id, then the two
     * URLs. The Parcel constructor must read the same types in the same order, or the int read
     * lands on string data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(video_status);
        dest.writeString(name);
        dest.writeInt(downloadId);
        dest.writeString(largeThumbnailUrl);
        dest.writeString(fullUrl);
    }

    /**
     * super(in) must run first to consume the base fields.
     */
    protected UserVideo(Parcel in) {
        super(in);
        video_status = in.readString();
        name = in.readString();
        downloadId = in.readInt();
        largeThumbnailUrl = in.readString();
        fullUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getLargeThumbnailUrl() {
        return largeThumbnailUrl;
    }

    public String getName() {
        return name;
    }

    public String getVideoStatus() {
        return video_status;
    }

    public void setVideoStatus(String video_status) {
        this.video_status = video_status;
    }
}
