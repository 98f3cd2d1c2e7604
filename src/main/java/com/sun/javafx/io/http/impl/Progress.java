package com.sun.javafx.io.http.impl;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Receives each step of a transfer, one call at a time, from the profile's event thread.
 */
public interface Progress {
    void setDoneStart();

    /**
     * setConnecting and setDoneConnect bracket one phase, as the other set and setDone pairs do.
     */
    void setConnecting();

    void setDoneConnect();

    void setWriting();

    void setDoneWrite();

    void setReadingHeaders();

    void setDoneHeaders();

    void setReading();

    void setDoneRead();

    void setDone();

    void setToWrite(long bytes);

    void setToRead(long bytes);

    void setWritten(long bytes);

    void setRead(long bytes);

    void setInput(InputStream is);

    void setOutput(OutputStream os);

    void setException(Exception ex);
}
