package com.mingle.inbox.model.eventbus.net

/** Leaving a conversation, or blocking its other user (userId/inboxUserId), ended with status "success" or "failed". */
class InboxLeaveConversationEvent(
    val status: String,
    val conversationId: Int,
    val userId: Int,
    val inboxUserId: Int,
    val error: Throwable?
)
