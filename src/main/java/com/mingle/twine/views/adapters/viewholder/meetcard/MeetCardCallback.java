package com.mingle.twine.views.adapters.viewholder.meetcard;

import androidx.annotation.Nullable;

import com.mingle.twine.models.FeedUser;

/**
 * What the meet cards tell their host.
 */
public interface MeetCardCallback {

    /**
     * A card became the top of the stack: a user card gives its user, an ad or promotion card null.
     */
    void onCardShown(@Nullable FeedUser feedUser);
}
