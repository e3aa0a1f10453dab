/*
 * Carries just one user id and nothing else about the event.
 */
package com.mingle.twine.models.eventbus

class ReceivedRewindEvent(val userId: Int)
