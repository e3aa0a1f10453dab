package items

/**
 * An element of a LazyList.
 */
interface ListItem
