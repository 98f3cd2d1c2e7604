package com.sun.javafx.runtime.annotation;

/**
 * Marks a variable that is assigned once and never changed.
 */
public @interface Def {
}
