package com.mingle.twine.models.eventbus

/** The user hid or showed themselves in search; the search bar is enabled while they are shown. */
class FeedSearchHiddenChanged(val isHidden: Boolean) {
    val isEnabled: Boolean get() = !isHidden
}
