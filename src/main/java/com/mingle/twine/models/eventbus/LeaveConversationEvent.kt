/*
 * Mutable event: status starts null and conversationId zero until the sender sets them.
 */
package com.mingle.twine.models.eventbus

class LeaveConversationEvent {
    var status: String? = null
    var conversationId = 0
}
