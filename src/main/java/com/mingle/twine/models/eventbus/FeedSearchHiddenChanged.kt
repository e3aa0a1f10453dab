package com.mingle.twine.models.eventbus

/** The user hid or showed themselves in search; the hidden option is then enabled or not. */
class FeedSearchHiddenChanged(val isHidden: Boolean) {
    val isEnabled: Boolean get() = isHidden
}
