/*
 * Carries whether a location fetch is running and, through the second constructor, a location name
 * that otherwise stays null.
 */
package com.mingle.twine.models.eventbus

class FetchingLocationEvent {
    var isFetching = false
    var newLocationName: String? = null

    constructor(isFetching: Boolean) {
        this.isFetching = isFetching
    }

    constructor(isFetching: Boolean, newLocationName: String) : this(isFetching) {
        this.newLocationName = newLocationName
    }
}
