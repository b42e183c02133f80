package com.androidnetworking.common;

/**
 * Stand-in: the priority of the thread that runs a request.
 */
public enum Priority {
    LOW(Thread.MIN_PRIORITY);

    final int threadPriority;

    Priority(int threadPriority) {
        this.threadPriority = threadPriority;
    }
}
