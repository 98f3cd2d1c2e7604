package com.sun.javafx.runtime.annotation;

/**
 * Marks a script-level member, shared by every instance.
 */
public @interface Static {
}
