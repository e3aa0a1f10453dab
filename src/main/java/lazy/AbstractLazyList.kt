package lazy

import items.ListItem
import storage.StorageManager

/**
 * A list whose items are computed on first access, through the storage manager, and then kept.
 */
abstract class AbstractLazyList(storageManager: StorageManager, compute: () -> List<ListItem>) : AbstractList<ListItem>() {
    private val items = storageManager.createLazyValue(compute)

    override val size: Int
        get() = items().size

    override fun get(index: Int): ListItem = items()[index]
}
