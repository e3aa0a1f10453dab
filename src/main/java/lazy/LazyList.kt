/*
 * Wraps a lazily computed item list whose isEmpty check always answers false.
 */
package lazy

import items.ListItem
import storage.StorageManager

class LazyList(storageManager: StorageManager, compute: () -> List<ListItem>) : AbstractLazyList(storageManager, compute) {

    override fun isEmpty(): Boolean = false

}
