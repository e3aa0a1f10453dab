/*
 * Carries only the id of the feed user it concerns.
 */
package com.mingle.twine.models.eventbus

class FeedUserRemindedEvent(val userId: Int)
