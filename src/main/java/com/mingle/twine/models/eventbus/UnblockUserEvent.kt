package com.mingle.twine.models.eventbus

class UnblockUserEvent {
    var status: String? = null
    var userId = 0
}
