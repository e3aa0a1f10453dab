package com.mingle.inbox.model.response

/** The inbox account the server created for the signed-in user. */
class CreateUserResponse(var id: Int = 0)
