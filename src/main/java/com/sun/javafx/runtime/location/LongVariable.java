/*
 * Wraps a single long as a Location, the type Task's loc$maxProgress and loc$progress return as
 * copies of their fields; make() starts at 0.
 */
package com.sun.javafx.runtime.location;

/**
 * Holds one long; setDefault restores 0.
 */
public class LongVariable implements Location {
    private long value;

    public static LongVariable make() {
        return new LongVariable();
    }

    public static LongVariable make(long value) {
        LongVariable var = new LongVariable();
        var.value = value;
        return var;
    }

    public long getAsLong() {
        return value;
    }

    public long setAsLong(long value) {
        return this.value = value;
    }

    public void setDefault() {
        value = 0;
    }
}
