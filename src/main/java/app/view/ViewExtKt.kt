package app.view

import android.view.View
import android.view.ViewGroup

// Walks up the chain of ScrollLockable ancestors; true as soon as one of them is locked.
fun View.isScrollLocked(): Boolean {

    // A non-lockable view ends the walk, even if higher ancestors are lockable.
    if (this !is ScrollLockable) {
        return false
    }

    if (this.isLocked) {
        return true
    }

    return (parent as? ViewGroup)?.isScrollLocked() ?: false
}
