/*
 * Queues upload tasks on a single worker thread, so tasks passed to addTrackEventTask run one at a
 * time, in the order they were added, off the caller's thread.
 */
package com.velvilor.analytics.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the upload tasks one after another on a background thread.
 */
public final class TrackTaskManager {
    private static final TrackTaskManager INSTANCE = new TrackTaskManager();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "wallet-track");
        // A daemon thread does not keep the JVM from exiting while tasks are still queued.
        t.setDaemon(true);
        return t;
    });

    public static TrackTaskManager getInstance() {
        return INSTANCE;
    }

    public void addTrackEventTask(Runnable task) {
        mExecutor.execute(task);
    }
}
