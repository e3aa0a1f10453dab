package com.mingle.twine.utils;

import java.util.NoSuchElementException;

/**
 * A value that may be absent, for streams that cannot carry null.
 */
public final class Optional<T> {

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    /** An Optional of the value; a null value gives an empty one. */
    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
