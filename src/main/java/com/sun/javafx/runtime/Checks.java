package com.sun.javafx.runtime;

/**
 * Null-safe tests used by generated code.
 */
public class Checks {

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean equals(Object a, Object b) {
        // Two nulls are equal, null and non-null are not; otherwise a.equals(b) decides.
        return a == null ? b == null : a.equals(b);
    }
}
