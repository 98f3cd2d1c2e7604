package com.sun.javafx.runtime.annotation;

/**
 * Marks a member visible everywhere.
 */
public @interface Public {
}
