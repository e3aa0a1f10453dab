package operation;

/**
 * A started operation that can be cancelled.
 */
public interface Cancellable {
    void cancel();
}
