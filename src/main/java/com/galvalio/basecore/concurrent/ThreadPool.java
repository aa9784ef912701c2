package com.galvalio.basecore.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared pool of background threads for loading work. A load waits on its request (up to a minute),
 * so a new thread is started whenever all are busy: slow loads never hold a later page's load back.
 */
public class ThreadPool {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(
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
