package app.view

/**
 * A scrolling view whose scrolling can be locked; View.isScrollLocked() asks it.
 */
interface ScrollLockable {
    val isLocked: Boolean
}
