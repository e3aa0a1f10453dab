package supplier;

/**
 * Supplies a value of T on each get().
 */
public interface ValueSupplier<T> {
    T get();
}
