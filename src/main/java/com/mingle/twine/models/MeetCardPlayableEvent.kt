package com.mingle.twine.models

/**
 * Posted by MeetCardFragment when the shown card's video may play (true) or must stop (false).
 */
class MeetCardPlayableEvent(val playable: Boolean)
