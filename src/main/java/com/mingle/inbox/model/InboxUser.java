package com.mingle.inbox.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A member of an inbox conversation as the server lists it: the inbox user id (id), the app's
 * user id, the name and the avatar.
 */
public class InboxUser implements Serializable {
    private int id;
    @SerializedName("user_id")
    private int userId;
    private String name;
    @SerializedName("avatar_url")
    private String avatarUrl;

    public InboxUser() {
    }

    public InboxUser(int id, int userId, String name, String avatarUrl) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    public int getId() {
        return id;
    }

    /** The inbox id, the same as getId(). */
    public int getInboxUserId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    /** The name, or "" when there is none. */
    public String getDisplayName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPhotoUrl() {
        return avatarUrl;
    }
}
