package com.galvalio.o2o.business.pay.poll;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task once on the main thread, delayMillis after each start(). A task that wants to repeat
 * calls start() again when it runs.
 */
public class PollScheduler {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private final long delayMillis;

    private PollScheduler(Runnable task, long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    public static PollScheduler create(Runnable task, long delayMillis) {
        return new PollScheduler(task, delayMillis);
    }

    /**
     * Stops the scheduler and drops its task. Null is allowed.
     */
    public static void cancel(PollScheduler scheduler) {
        if (scheduler != null) {
            scheduler.stop();
            scheduler.task = null;
        }
    }

    /**
     * Schedules the task; an earlier pending run is replaced.
     */
    public void start() {
        handler.removeCallbacks(runner);
        if (task != null) {
            handler.postDelayed(runner, delayMillis);
        }
    }

    public void stop() {
        handler.removeCallbacks(runner);
    }

    private final Runnable runner = new Runnable() {
        @Override
        public void run() {
            if (task != null) {
                task.run();
            }
        }
    };
}
