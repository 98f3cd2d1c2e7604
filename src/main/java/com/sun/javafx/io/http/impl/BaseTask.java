/*
 * Shared base for HTTP tasks. It holds the task id, the request, a Progress sink, a Profile, a
 * cancel flag and a rule for chunk sizes. Each progress event is wrapped in a small Notifier
 * runnable and handed to profile.deferTask, so the Progress setters are called whenever the
 * profile runs those deferred tasks. Subclasses implement run and the two stream getters, and call
 * the notify methods as a transfer moves through start, connect, headers, write, read and done.
 * Equality and hashCode depend on the id alone.
 */
package com.sun.javafx.io.http.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 *  Base Task
 */
abstract class BaseTask implements Task {
    
    /**
     * Each subclass stores one event's values in final fields when it is built, and applies them
     * to the Progress when the deferred run happens.
     */
    static abstract class Notifier implements Runnable {
        protected final Progress progress;
        
        Notifier(Progress progress) {
            this.progress = progress;
        }
        
        public abstract void run();
    }
    
    static final class StartNotifier extends Notifier {
        StartNotifier(Progress progress) {
            super(progress);
        }
        
        public void run() {
            progress.setDoneStart();
        }
    }
    
    /**
     * The start flag chooses between the beginning and the end of the connect phase.
     */
    static final class ConnectNotifier extends Notifier {
        private final boolean start; //true for StartConnect otherwise DoneConnect
        
        ConnectNotifier(Progress progress, boolean start) {
            super(progress);
            this.start = start;
        }
        
        public void run() {
            if(start) {
                progress.setConnecting();
            } else {
                progress.setDoneConnect();
            }
        }
    }
    
    static final class HeadersNotifier extends Notifier {
        private final boolean start; //true for ReadingHeaders else DoneHeaders
        
        HeadersNotifier(Progress progress, boolean start) {
            super(progress);
            this.start = start;
        }
        
        public void run() {
            if(start) {
                progress.setReadingHeaders();
            } else {
                progress.setDoneHeaders();
            }
        }
    }
    
    static final class DoneNotifier extends Notifier {
        DoneNotifier(Progress progress) {
            super(progress);
        }
        
        public void run() {
            progress.setDone();
        }
    }
    
    /**
     * Works in two modes. The stream constructor hands a response stream to setInput, and the
     * boolean constructor marks reading as begun or finished. The stream check comes first, so
     * start is ignored whenever a stream is held.
     */
    static final class ReadNotifier extends Notifier {
        private final InputStream is; //not null to setInput, otherwise null
        private final boolean start; //true for Reading else DoneRead
        
        ReadNotifier(Progress progress, boolean start) {
            super(progress);
            this.is = null;
            this.start = start;
        }
        
        ReadNotifier(Progress progress, InputStream is) {
            super(progress);
            this.is = is;
            this.start = false;
        }
        
        public void run() {
            if(is != null) {
                progress.setInput(is);
            } else if(start) {
                progress.setReading();
            } else {
                progress.setDoneRead();
            }
        }
    }
    
    /**
     * Mirrors ReadNotifier for output: the stream mode calls setOutput, and the boolean mode marks
     * writing as begun or done.
     */
    static final class WriteNotifier extends Notifier {
        private final OutputStream os; //not null to setOutput, otherwise null
        private final boolean start; //true for Writing else DoneWrite
        
        WriteNotifier(Progress progress, boolean start) {
            super(progress);
            this.os = null;
            this.start = start;
        }
        
        WriteNotifier(Progress progress, OutputStream os) {
            super(progress);
            this.os = os;
            this.start = false;
        }
        
        public void run() {
            if(os != null) {
                progress.setOutput(os);
            } else if(start) {
                progress.setWriting();
            } else {
                progress.setDoneWrite();
            }
        }
    }
    
    static final class ExceptionNotifier extends Notifier {
        private final Exception ex;
        
        ExceptionNotifier(Progress progress, Exception ex) {
            super(progress);
            this.ex = ex;
        }
        
        public void run() {
            progress.setException(ex);
        }
    }
    
    /**
     * Two flags choose one of four setters: isread picks read or write, and ismax picks the
     * expected total or the running count. For example, (true, true, 500) calls setToRead(500),
     * and (false, false, 120) calls setWritten(120).
     */
    static final class ProgressNotifier extends Notifier {
        private final boolean isread; //true for reading progress, false for writing
        private final boolean ismax; // true for toRead/toWrite otherwise Read/Written
        private final long value;
        
        ProgressNotifier(Progress progress, boolean isread, boolean ismax, long value) {
            super(progress);
            this.isread = isread;
            this.ismax = ismax;
            this.value = value;
        }
        
        public void run() {
            if(isread) {
                if(ismax) {
                    progress.setToRead(value);
                } else {
                    progress.setRead(value);
                }
            } else {
                if(ismax) {
                    progress.setToWrite(value);
                } else {
                    progress.setWritten(value);
                }
            }
        }
    }
    
    public abstract OutputStream getOutputStream(Map<String, String> headers) throws IOException;
    
    public abstract InputStream getInputStream(Map<String, String> headers) throws IOException;
    
    /**
     * Divisor in optimalChunkSize that spreads one transfer over about this many progress updates.
     */
    private static final int NOTIFICATION_COUNT = 25;
    
    public final int id;
    protected final Request request;
    protected final Progress progress;
    protected final Profile profile;
    /**
     * volatile, so a cancel set on one thread is seen by another thread that polls isCancelled.
     */
    private volatile boolean cancel = false;
    
    protected BaseTask(int id, Request request, Progress progress, Profile profile) {
        this.id = id;
        this.request = request;
        this.progress = progress;
        this.profile = profile;
    }
    
    public int getId() {
        return id;
    }
    
    public void setDone() {
        notifyDone();
    }
    
    public void setException(Exception ex) {
        notifyException(ex);
    }
    
    /**
     * Two tasks are equal when their ids match, whatever their request or progress.
     */
    public boolean equals(Object obj) {
        if(obj instanceof BaseTask) {
            BaseTask other = (BaseTask)obj; 
            return id == other.id;
        }
        return false;
    }
    
    public int hashCode() {
        return id;
    }
    
    public String toString() {
        return "{id: " + id + '}';
    }
    
    /**
     * Only sets the flag. Work stops when the running transfer next checks isCancelled.
     */
    public void cancel() {
        cancel = true;
    }
    
    public boolean isCancelled() {
        return cancel;
    }
    
    /**
     * Limits come from DefaultProfile.load(), not from this task's profile. A negative size, or
     * one above the maximum, gets the maximum chunk. A size below the minimum gets the minimum.
     * Otherwise the result is size/25. For example, with a minimum of 100 and a maximum of 65536,
     * a size of 10000 gives 10000/25 = 400.
     */
    public int optimalChunkSize(long size) {
        if (size > DefaultProfile.load().getMaxChunkSize()
                || size < 0) {
            return DefaultProfile.load().getMaxChunkSize();
        }
        if (size < DefaultProfile.load().getMinChunkSize()) {
            return DefaultProfile.load().getMinChunkSize();
        }
        return (int) (size / NOTIFICATION_COUNT);
    }
    
    /**
     * Each notify method only queues a Notifier, so nothing reaches Progress until the profile
     * runs the deferred task.
     */
    protected void notifyStart() {
        profile.deferTask(new StartNotifier(progress));
    }
    
    protected void notifyConnect(boolean start) {
        profile.deferTask(new ConnectNotifier(progress, start));
    }
    
    protected void notifyHeaders(boolean start) {
        profile.deferTask(new HeadersNotifier(progress, start));
    }
    
    protected void notifyDone() {
        profile.deferTask(new DoneNotifier(progress));
    }
    
    protected void notifyRead(boolean start) throws IOException {
        profile.deferTask(new ReadNotifier(progress, start));
    }
    
    protected void notifyInput(InputStream is) throws IOException {
        profile.deferTask(new ReadNotifier(progress, is));
    }
    
    protected void notifyWrite(boolean start) throws IOException {
        profile.deferTask(new WriteNotifier(progress, start));
    }
    
    protected void notifyOutput(OutputStream os) throws IOException {
        profile.deferTask(new WriteNotifier(progress, os));
    }
    
    protected void notifyException(Exception ex) {
        profile.deferTask(new ExceptionNotifier(progress, ex));
    }
    
    /**
     * The isread and ismax flags pass through unchanged; see ProgressNotifier for how they map to
     * setters.
     */
    protected void notifyProgress(boolean isread, boolean ismax, long value) {
        profile.deferTask(new ProgressNotifier(progress, isread, ismax, 
                value));
    }
    
    public abstract void run();

}
