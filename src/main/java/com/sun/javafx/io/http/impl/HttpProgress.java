package com.sun.javafx.io.http.impl;

import java.io.InputStream;
import java.util.Map;

/**
 * The steps of a transfer that only HTTP has: the response status, its headers and an error body.
 */
public interface HttpProgress extends Progress {
    void setError(InputStream es);

    void setResponseCode(int code);

    void setResponseMessage(String msg);

    /**
     * headers maps each response header name to its value, in arrival order.
     */
    void setResponseHeaders(Map headers);
}
