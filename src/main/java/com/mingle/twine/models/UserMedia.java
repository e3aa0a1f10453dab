/*
 * Base media item shared by UserPhoto and UserVideo, holding a numeric id, a response note and a
 * local URL. It supplies equality by id and the first part of the Parcel format. Subclasses extend
 * that format by calling super before writing or reading their own fields.
 */
package com.mingle.twine.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class UserMedia implements Parcelable {

    public static final String BANNED = "banned";
    public static final String APPROVED = "approved";
    public static final String UNAPPROVED = "unapproved";
    public static final String UNAVAILABLE = "unavailable";
    public static final Creator<UserMedia> CREATOR = new Creator<UserMedia>() {
        @Override
        public UserMedia createFromParcel(Parcel in) {
            return new UserMedia(in);
        }

        @Override
        public UserMedia[] newArray(int size) {
            return new UserMedia[size];
        }
    };
    /**
     * The only field that equals and hashCode use.
     */
    protected int id;
    protected String response_note;
    /**
     * Starts as "" for objects built with the no-arg constructor. The Parcel constructor can set
     * it to null if null was written.
     */
    protected String localUrl = "";

    public UserMedia() {

    }

    /**
     * Reads note, id, then local URL, matching writeToParcel. Subclasses call this first, so it
     * consumes the leading part of their parcels.
     */
    protected UserMedia(Parcel in) {
        response_note = in.readString();
        id = in.readInt();
        localUrl = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a UserPhoto and a UserVideo with the same id
        // are never equal.
        if (o == null || getClass() != o.getClass()) return false;
        UserMedia userMedia = (UserMedia) o;
        return id == userMedia.id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(response_note);
        dest.writeInt(id);
        dest.writeString(localUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public String getResponseNote() {
        return response_note;
    }

    public void setResponseNote(String response_note) {
        this.response_note = response_note;
    }
}
