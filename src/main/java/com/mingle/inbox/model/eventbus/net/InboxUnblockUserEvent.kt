/*
 * Holds one nullable result string; no user or error travels with it.
 */
package com.mingle.inbox.model.eventbus.net

class InboxUnblockUserEvent(val result: String?)
