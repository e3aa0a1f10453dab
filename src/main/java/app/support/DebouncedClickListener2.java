package app.support;

/**
 * The debounced click listener under the name some screens use; see DebouncedClickListener.
 */
public abstract class DebouncedClickListener2 extends DebouncedClickListener {

    public DebouncedClickListener2(long intervalMillis) {
        super(intervalMillis);
    }
}
