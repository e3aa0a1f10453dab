package app.support

/**
 * Whether the two lists hold equal items in the same order. A null list counts as an empty one.
 */
fun areListsEqual(first: List<*>?, second: List<*>?): Boolean {
    return (first ?: emptyList<Any>()) == (second ?: emptyList<Any>())
}
