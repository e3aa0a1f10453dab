package factory;

import supplier.ValueSupplier;

/**
 * A supplier that builds the value it supplies, so it can stand wherever a ValueSupplier is asked
 * for.
 */
public interface ValueFactory<T> extends ValueSupplier<T> {
}
