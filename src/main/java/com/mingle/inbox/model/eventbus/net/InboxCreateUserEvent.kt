package com.mingle.inbox.model.eventbus.net

import com.mingle.inbox.model.response.CreateUserResponse

/** The inbox account was created ("success", with the response) or not ("failed", with the error). */
class InboxCreateUserEvent(val status: String, val response: CreateUserResponse?, val error: Throwable?)
