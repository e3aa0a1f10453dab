package playcore;

/**
 * Supplies an instance on each get(), as the split-install wiring asks for one.
 */
public interface Provider<T> {
    T get();
}
