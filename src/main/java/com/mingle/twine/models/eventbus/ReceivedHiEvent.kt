/*
 * Immutable ids plus a name, image url and message, any of which may be null.
 */
package com.mingle.twine.models.eventbus

class ReceivedHiEvent(val eventId: Int, val userId: Int, val name: String?, val imageUrl: String?, val message: String?)
