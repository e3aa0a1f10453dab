package com.mingle.twine.models.eventbus

/** Two users matched: userId/inboxUserId on one side, otherUserId/otherInboxUserId on the other. */
class NewMatchedNotificationEvent(
    val eventId: Int,
    val userId: Int,
    val inboxUserId: Int,
    val otherUserId: Int,
    val otherInboxUserId: Int,
    val imageUrl: String?,
    val message: String?
) {
    val senderId: Int get() = userId
    val receiverId: Int get() = otherUserId
}
