/*
 * Event object carrying a list of integer user ids, fixed at construction.
 */
package com.mingle.twine.models.eventbus

class FeedUsersLikedEvent(val userIds: List<Int>)
