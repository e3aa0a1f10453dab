/*
 * Pairs a user id with its interaction details, which may be null.
 */
package com.mingle.twine.models.eventbus

import com.mingle.twine.models.InteractionInfo

class InteractedUserEvent(val userId: Int, val interaction: InteractionInfo?)
