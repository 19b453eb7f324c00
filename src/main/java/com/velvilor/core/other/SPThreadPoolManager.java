/*
 * Runs wallet background work on one shared cached pool, which starts threads as tasks arrive and
 * reuses idle ones.
 */
package com.velvilor.core.other;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The wallet's shared background pool.
 */
public final class SPThreadPoolManager {
    private static final SPThreadPoolManager INSTANCE = new SPThreadPoolManager();
    private final ExecutorService mPool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "wallet-pool");
        // Daemon threads do not keep the JVM alive at exit; every thread is named "wallet-pool".
        t.setDaemon(true);
        return t;
    });

    public static SPThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        mPool.execute(task);
    }
}
