/*
 * Carries the fan's id and a message text, which may be null.
 */
package com.mingle.twine.models.eventbus

class NewFanNotificationEvent(val fanId: Int, val message: String?)
