package com.mingle.twine.models.eventbus

/** A user leaves the feeds (blocked or reported); a report also names the card's feedPosition. */
class RemoveFeedUserEvent {
    var userId = 0
    var inboxUserId = 0
    var feedPosition = -1

    /** The reported user: the same id as userId, under the name the report path sets. */
    var targetUserId: Int
        get() = userId
        set(value) {
            userId = value
        }

    val id: Int get() = userId
}
