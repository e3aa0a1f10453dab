/*
 * Event carrying one FeedUser, exposed read-only as updatedFeedUser after construction.
 */
package com.mingle.twine.models.eventbus

import com.mingle.twine.models.FeedUser

class ViewedMeStatusChangedEvent(val updatedFeedUser: FeedUser)
