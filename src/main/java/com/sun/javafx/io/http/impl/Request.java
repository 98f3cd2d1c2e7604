package com.sun.javafx.io.http.impl;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * What a task is asked to transfer.
 */
public interface Request {
    /**
     * The body to send, or null.
     */
    InputStream getSource();

    /**
     * Where the response body goes, or null to hand it on as input.
     */
    OutputStream getSink();

    /**
     * Parsed with java.net.URL, so it must be an absolute URL.
     */
    String getLocation();

    /**
     * Only POST and PUT lead a task to send a body.
     */
    String getMethod();

    /**
     * The request headers, name to value.
     */
    Map getHeaders();
}
