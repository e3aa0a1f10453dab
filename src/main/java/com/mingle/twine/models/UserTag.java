/*
 * Tag with an id and a name. Equality and hashing follow the name with case ignored and the id
 * playing no part, while compareTo orders by id alone.
 */
package com.mingle.twine.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UserTag implements Comparable<UserTag>, Parcelable {
    public static final Creator<UserTag> CREATOR = new Creator<UserTag>() {
        @Override
        public UserTag createFromParcel(Parcel in) {
            return new UserTag(in);
        }

        @Override
        public UserTag[] newArray(int size) {
            return new UserTag[size];
        }
    };
    private int id;
    private String name;

    protected UserTag(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    /**
     * Two null names are equal, and a null name never equals a non-null one. Because of
     * instanceof, subclass instances can match too.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UserTag) {
            UserTag oTag = (UserTag) obj;
            return ((name == null && oTag.name == null) || (name != null && name.equalsIgnoreCase(oTag.name)));
        }
        return false;
    }

    /**
     * Passes each char through toUpperCase and then toLowerCase, the mapping equalsIgnoreCase
     * uses, so names that differ only in case hash alike. For example, "Ab" and "aB" both give
     * 31*97+98 = 3105.
     */
    @Override
    public int hashCode() {
        if (name == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < name.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(name.charAt(i)));
        }
        return h;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    /**
     * The arguments are swapped, which sorts ids in descending order: with ids 5 and 3, the tag
     * with 5 comes first.
     */
    @Override
    public int compareTo(UserTag another) {
        return Integer.compare(another.getId(), id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
