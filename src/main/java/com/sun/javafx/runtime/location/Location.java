package com.sun.javafx.runtime.location;

/**
 * A variable's storage, handed out by an object's loc$ methods.
 */
public interface Location {
}
