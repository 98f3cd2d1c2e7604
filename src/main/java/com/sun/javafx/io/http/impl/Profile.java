package com.sun.javafx.io.http.impl;

/**
 * Runs tasks and the notifications they send.
 */
public interface Profile {
    /**
     * A task's id must not match another scheduled task's, since cancel finds tasks by id.
     */
    void schedule(Task task);

    /**
     * Cancels the scheduled task with this id; an unknown id is ignored.
     */
    void cancel(int id);

    /**
     * Runs a notification later, after every one deferred before it.
     */
    void deferTask(Runnable notifier);

    int getMaxChunkSize();

    int getMinChunkSize();
}
