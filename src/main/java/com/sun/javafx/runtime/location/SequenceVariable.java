package com.sun.javafx.runtime.location;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.Sequence;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a sequence, empty at first. Each read returns the sequence as it stands then; later
 * changes do not alter a sequence already returned.
 */
public class SequenceVariable<T> implements Location {
    private final List<T> items = new ArrayList<T>();

    public static <T> SequenceVariable<T> make(TypeInfo<T> typeInfo) {
        return new SequenceVariable<T>();
    }

    public Sequence<T> getAsSequence() {
        return new Sequence<T>(items);
    }

    public void setAsSequence(Sequence<? extends T> value) {
        // value may be a read of this same variable: it holds its own copy, so clearing items
        // first does not empty it.
        items.clear();
        for (int i = 0; i < value.size(); i++) {
            items.add(value.get(i));
        }
    }

    /**
     * Appends value at the end.
     */
    public void insert(T value) {
        // Sequences already returned do not show it.
        items.add(value);
    }
}
