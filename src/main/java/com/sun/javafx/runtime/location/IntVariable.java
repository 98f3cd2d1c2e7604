/*
 * Wraps a single int as a Location; make() leaves it at 0, while make(value) starts it elsewhere,
 * and setDefault still restores 0.
 */
package com.sun.javafx.runtime.location;

/**
 * Holds one int; setDefault restores 0.
 */
public class IntVariable implements Location {
    private int value;

    public static IntVariable make() {
        return new IntVariable();
    }

    public static IntVariable make(int value) {
        IntVariable var = new IntVariable();
        var.value = value;
        return var;
    }

    public int getAsInt() {
        return value;
    }

    public int setAsInt(int value) {
        return this.value = value;
    }

    public void setDefault() {
        value = 0;
    }
}
