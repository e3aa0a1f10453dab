/*
 * Carries only the id of the conversation the event concerns.
 */
package com.mingle.inbox.model.eventbus.pusher

class InboxMessageCreatedEvent(val conversationId: Int)
