package com.sun.javafx.runtime.annotation;

/**
 * Marks a member visible inside its own package.
 */
public @interface Package {
}
