package com.sun.javafx.runtime;

import com.sun.javafx.runtime.location.Location;

/**
 * Root of every script class. It holds no variables of its own, so its slot count is 0 and every
 * slot number it is asked about belongs to no variable.
 */
public class FXBase implements FXObject {

    /**
     * Static, so each class hides it with its own count rather than overriding it.
     */
    public static int VCNT$() {
        return 0;
    }

    public int count$() {
        return VCNT$();
    }

    public boolean isInitialized$(int varNum) {
        return false;
    }

    public void applyDefaults$(int varNum) {
    }

    /**
     * Gives every slot its default, in slot order; a slot that already holds a value keeps it.
     */
    public void applyDefaults$() {
        int count = count$();
        for (int i = 0; i < count; i++) {
            applyDefaults$(i);
        }
    }

    /**
     * No slot belongs to FXBase, so every number that reaches here is an error.
     */
    public Location loc$(int varNum) {
        throw new IllegalArgumentException("no variable in slot " + varNum);
    }

    public void addTriggers$() {
    }

    public void complete$() {
    }

    /**
     * Triggers, then defaults, then completion; subclasses change the steps, not their order.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * The map an object literal reads to initialize a class's slots: the slot of the k-th named
     * variable holds k + 1, every other slot 0. For offsets {3, 5} and count 6 the map is
     * {0, 0, 0, 1, 0, 2}.
     */
    public static short[] makeInitMap$(int count, int[] offsets) {
        short[] map = new short[count];
        for (int k = 0; k < offsets.length; k++) {
            // Each offset must be below count; a repeated offset keeps the later k + 1.
            map[offsets[k]] = (short) (k + 1);
        }
        return map;
    }

    public FXBase(boolean dummy) {
    }
}
