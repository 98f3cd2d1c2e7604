package com.sun.javafx.runtime.annotation;

/**
 * Marks a variable that anyone may give an initial value, but only its script may change later.
 */
public @interface PublicInitable {
}
