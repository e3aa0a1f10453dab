package storage

/**
 * Makes values that are computed once, on first use, and kept.
 */
interface StorageManager {
    fun <T : Any> createLazyValue(compute: () -> T): () -> T
}
