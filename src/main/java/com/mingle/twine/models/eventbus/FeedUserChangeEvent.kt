/*
 * Carries a user id plus a source label, which may be null.
 */
package com.mingle.twine.models.eventbus

class FeedUserChangeEvent(val userId: Int, val source: String?)
