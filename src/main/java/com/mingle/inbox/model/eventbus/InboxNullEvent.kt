package com.mingle.inbox.model.eventbus

/** The inbox met a missing value it needed; message says which. */
class InboxNullEvent(val message: String?)
