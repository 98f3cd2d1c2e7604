/*
 * Wraps a single boolean as a Location, the kind of detached copy Task's loc$ accessors hand out;
 * make() leaves it false.
 */
package com.sun.javafx.runtime.location;

/**
 * Holds one boolean; setDefault restores false.
 */
public class BooleanVariable implements Location {
    private boolean value;

    public static BooleanVariable make() {
        return new BooleanVariable();
    }

    public static BooleanVariable make(boolean value) {
        BooleanVariable var = new BooleanVariable();
        var.value = value;
        return var;
    }

    public boolean getAsBoolean() {
        return value;
    }

    public boolean setAsBoolean(boolean value) {
        // Returns the value just stored, so a set can be used inside an expression.
        return this.value = value;
    }

    public void setDefault() {
        value = false;
    }
}
