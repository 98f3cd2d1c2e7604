package com.sun.javafx.data.pull.impl;

/**
 * A document could not be read: it is malformed, or its input failed.
 */
public class StreamException extends Exception {

    /**
     * cause must not be null: its message becomes this exception's message.
     */
    public StreamException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
