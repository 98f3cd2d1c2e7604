package com.sun.javafx.runtime;

import com.sun.javafx.runtime.location.Location;

/**
 * An object of a script class. Its variables are numbered slots: the superclass's come first, then
 * the class's own, and count$ gives their number.
 */
public interface FXObject {
    int count$();

    /**
     * True once the variable in slot varNum has been assigned.
     */
    boolean isInitialized$(int varNum);

    /**
     * Gives slot varNum its default unless it already holds a value.
     */
    void applyDefaults$(int varNum);

    void applyDefaults$();

    Location loc$(int varNum);

    void addTriggers$();

    void complete$();

    void initialize$();
}
