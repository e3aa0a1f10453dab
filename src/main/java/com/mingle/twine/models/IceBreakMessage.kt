package com.mingle.twine.models

/**
 * A suggested first message; "%username" in text stands for the other user's name.
 */
data class IceBreakMessage(val text: String?)
