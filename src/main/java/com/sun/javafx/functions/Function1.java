package com.sun.javafx.functions;

/**
 * A function of one argument.
 */
public interface Function1<R, A> {
    /**
     * Returns the result for a; callbacks typed Void return null.
     */
    R invoke(A a);
}
