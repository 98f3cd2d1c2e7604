package com.sun.javafx.runtime.annotation;

/**
 * Marks a member visible only inside its own script.
 */
public @interface ScriptPrivate {
}
