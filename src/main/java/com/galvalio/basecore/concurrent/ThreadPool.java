package com.galvalio.basecore.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared pool of background threads for loading work.
 */
public class ThreadPool {

    private static final int POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(POOL_SIZE,
            new ThreadFactory() {
                private final AtomicInteger count = new AtomicInteger();

                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "basecore-pool-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                }
            });

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
