package com.sun.javafx.io.http.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The one profile every request shares. Tasks run on worker threads; notifications run one at a
 * time, in the order they were deferred, on a single event thread. All threads are daemons.
 */
public class DefaultProfile implements Profile {
    private static final int MAX_CHUNK_SIZE = 64 * 1024;
    private static final int MIN_CHUNK_SIZE = 1024;
    private static final DefaultProfile PROFILE = new DefaultProfile();

    /**
     * A cached pool adds a thread whenever none is idle, so one long transfer never holds up
     * another.
     */
    private final Executor workers = Executors.newCachedThreadPool(DefaultProfile::daemon);
    /**
     * One thread runs notifications in the order deferTask received them.
     */
    private final Executor events = Executors.newSingleThreadExecutor(DefaultProfile::daemon);
    private final Map<Integer, Task> scheduled = new ConcurrentHashMap<Integer, Task>();

    public static DefaultProfile load() {
        return PROFILE;
    }

    /**
     * An exception escaping the task is reported through its setException; its end, whatever
     * happened, through its setDone.
     */
    public void schedule(final Task task) {
        // Registered before execution, so cancel reaches a task that has not started yet. Ids must
        // be unique: the same id replaces the earlier entry.
        scheduled.put(task.getId(), task);
        workers.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException ex) {
                // Only runtime exceptions are reported here; an Error passes on once the finally
                // block has run.
                task.setException(ex);
            } finally {
                // Removed before setDone, so a cancel after the end finds nothing.
                scheduled.remove(task.getId());
                task.setDone();
            }
        });
    }

    public void cancel(int id) {
        Task task = scheduled.get(id);
        if (task != null) {
            task.cancel();
        }
    }

    public void deferTask(Runnable notifier) {
        events.execute(notifier);
    }

    public int getMaxChunkSize() {
        return MAX_CHUNK_SIZE;
    }

    public int getMinChunkSize() {
        return MIN_CHUNK_SIZE;
    }

    private static Thread daemon(Runnable r) {
        Thread thread = new Thread(r);
        thread.setDaemon(true);
        return thread;
    }
}
