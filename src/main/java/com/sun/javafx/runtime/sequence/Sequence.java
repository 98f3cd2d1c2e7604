package com.sun.javafx.runtime.sequence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An immutable, ordered list of values.
 */
public class Sequence<T> {
    private final List<T> items;

    public Sequence(List<? extends T> items) {
        // Copied, so later changes to the list passed in do not show; the copy is read-only.
        this.items = Collections.unmodifiableList(new ArrayList<T>(items));
    }

    public int size() {
        return items.size();
    }

    public T get(int index) {
        return items.get(index);
    }

    /**
     * The items in order, as [a, b, c].
     */
    public String toString() {
        return items.toString();
    }
}
