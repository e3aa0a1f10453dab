/*
 * An event with no fields; receivers learn only that it was posted.
 */
package com.mingle.inbox.model.eventbus

class InboxUnreadMessagesCountChangedEvent
