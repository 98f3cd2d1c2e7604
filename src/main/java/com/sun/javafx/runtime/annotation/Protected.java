package com.sun.javafx.runtime.annotation;

/**
 * Marks a member visible to subclasses and to its own package.
 */
public @interface Protected {
}
