package com.sun.javafx.runtime.sequence;

/**
 * Operations on sequences that accept null as the empty sequence.
 */
public class Sequences {

    public static int size(Sequence<?> seq) {
        // null counts as an empty sequence of size 0.
        return seq == null ? 0 : seq.size();
    }
}
