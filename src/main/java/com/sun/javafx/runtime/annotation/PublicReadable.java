package com.sun.javafx.runtime.annotation;

/**
 * Marks a variable that anyone may read, but only its script may change.
 */
public @interface PublicReadable {
}
