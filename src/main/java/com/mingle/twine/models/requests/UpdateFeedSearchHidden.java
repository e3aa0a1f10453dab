package com.mingle.twine.models.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * The body that hides the user from (or shows them again in) other users' feeds.
 */
public class UpdateFeedSearchHidden extends Base {
    /** Goes in the path, not the body. */
    private transient int userId;
    @SerializedName("feed_search_hidden")
    private boolean feedSearchHidden;

    public UpdateFeedSearchHidden(Context context) {
        super(context);
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isFeedSearchHidden() {
        return feedSearchHidden;
    }

    public void setFeedSearchHidden(boolean feedSearchHidden) {
        this.feedSearchHidden = feedSearchHidden;
    }
}
