package com.mingle.twine.models.eventbus

/** Feed users were loaded; for a blocked-users load, listIds holds the ids loaded. */
class LoadFeedUsersDoneEvent(val isBlockUserLoad: Boolean, val listIds: List<Int>)
