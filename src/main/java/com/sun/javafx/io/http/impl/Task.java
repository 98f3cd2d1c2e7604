package com.sun.javafx.io.http.impl;

/**
 * A transfer that a Profile schedules and cancels by its id.
 */
public interface Task {
    /**
     * Profiles key scheduled tasks by this, so it must be unique among them.
     */
    int getId();

    void run();

    void cancel();

    /**
     * Reports that the task has ended, whether it succeeded or not.
     */
    void setDone();

    /**
     * Reports what made the task fail.
     */
    void setException(Exception ex);
}
