package com.sun.javafx.io.http.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;

/**
 * Collects what is written to it in memory. With a task, getInputStream waits until the writer
 * has closed the stream, or the task is cancelled; with none, it hands back what has been written
 * so far.
 */
class WaitingOutputStream extends ByteArrayOutputStream {
    private final BaseTask task;
    private boolean closed = false;

    /**
     * size is the expected length; an unknown (negative) one starts a small buffer that grows.
     */
    WaitingOutputStream(BaseTask task, int size) {
        // At least 32 bytes, so a negative size never reaches ByteArrayOutputStream, which rejects
        // it.
        super(Math.max(size, 32));
        this.task = task;
    }

    public synchronized void close() {
        closed = true;
        notifyAll();
    }

    synchronized InputStream getInputStream() throws InterruptedIOException {
        while (task != null && !closed) {
            if (task.isCancelled()) {
                throw new InterruptedIOException("Cancelled");
            }
            try {
                // The bounded wait lets a cancel be seen within about 100 ms even if no notifyAll
                // comes.
                wait(100);
            } catch (InterruptedException ex) {
                throw new InterruptedIOException("Interrupted");
            }
        }
        // Shares buf instead of copying it; only the first count bytes are read.
        return new ByteArrayInputStream(buf, 0, count);
    }
}
