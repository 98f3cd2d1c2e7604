/*
 * Copies a whole input stream into a WaitingOutputStream and then serves reads from the stream
 * that buffer yields. transfer must come first. Until it returns, reads report end of stream,
 * available reports 0, and mark, reset and skip throw IllegalStateException. transfer checks the
 * task's cancel flag before and during the copy, and sends the expected and running byte counts
 * through the task's progress notifications.
 */
package com.sun.javafx.io.http.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

/**
 * Buffers the entire input stream content. After the buffering is complete
 * the content can be simply retrieved by calling {@link #read}.
 * 
 */
class BufferingInputStream extends InputStream {
    
    private final WaitingOutputStream wos;
    private final InputStream is;
    private InputStream bis;
    
    public BufferingInputStream(InputStream in, int totalSize) {
        this.wos = new WaitingOutputStream(null, totalSize);
        this.is = in;
        this.bis = null;
    }
    
    /**
     * toread sets both the chunk size and the announced total. The buffered stream is stored in
     * bis as well as returned, which switches the read methods over to it.
     */
    public InputStream transfer(BaseTask status, long toread) 
            throws IOException {
        
        if(status.isCancelled()) {
            throw new InterruptedIOException("Cancelled");
        }

        final int bufferSize = status.optimalChunkSize(toread); 
        
        status.notifyProgress(true, true, toread);
        
        byte[] buffer = new byte[bufferSize];
        int total = 0;
        
        // The loop ends on a read that returns 0 as well as on -1.
        for(int nread=0; (nread=is.read(buffer)) > 0; ) {
            
            if(status.isCancelled()) {
                throw new InterruptedIOException("Cancelled");
            }
            
            wos.write(buffer, 0, nread);
            
            total += nread;
            // Reports a running total: chunks of 400 and then 250 bytes report 400, then 650.
            status.notifyProgress(true, false, total);
        }
        return (bis = wos.getInputStream());
    }
    
    public int read() throws IOException {
        return bis == null ? -1 : bis.read();
    }
    
    public int read(byte[] b) throws IOException {
        return bis == null ? -1 : bis.read(b);
    }
    
    public int read(byte[] b, int off, int len) throws IOException {
        return bis == null ? -1 : bis.read(b, off, len);
    }
    
    public int available() throws IOException {
        return bis == null ? 0 : bis.available();
    }
    
    public void close() throws IOException {
        super.close();
        wos.close(); //Free resources even if the streams aren't opened
        is.close();
        if(bis != null) {
            bis.close();
            bis = null; // ensures read() returns -1
        }
    }
    
    public boolean markSupported() {
        return bis == null ? false : bis.markSupported();
    }
    
    public void mark(int readlimit) {
        if(bis == null) {
            throw new IllegalStateException(
                    "operation not supported until transfer is complete");
        }
        bis.mark(readlimit);
    }
    
    public void reset() throws IOException {
        if(bis == null) {
            throw new IllegalStateException(
                    "operation not supported until transfer is complete");
        }
        bis.reset();
    }
    
    public long skip(long n) throws IOException {
        if(bis == null) {
            throw new IllegalStateException(
                    "operation not supported until transfer is complete");
        }
        return bis.skip(n);
    }

}
