/*
 * Runs a callback periodically: start schedules a fixed-rate TimerTask on a single
 * java.util.Timer, each tick hands the callback to ToastUtils2.post, stop cancels the current
 * task, and release shuts the Timer down.
 */
package com.galvalio.o2o.business.pay.utils;

import com.mirero.base.utils.ToastUtils2;

import java.util.Timer;
import java.util.TimerTask;

public class RepeatingTimer {
    private Runnable callback;
    private final long periodMillis;
    private Timer timer = new Timer();
    private ScheduledTask task;

    public static RepeatingTimer create(Runnable runnable, long periodMillis) {
        return new RepeatingTimer(runnable, periodMillis);
    }

    /**
     * After release the Timer is cancelled, so a later start makes java.util.Timer throw
     * IllegalStateException; callback is nulled so a tick that reads it afterwards skips the post.
     */
    public static void release(RepeatingTimer repeatingTimer) {
        repeatingTimer.stop();
        repeatingTimer.callback = null;
        repeatingTimer.timer.cancel();
    }

    private RepeatingTimer(Runnable callback, long periodMillis) {
        this.callback = callback;
        this.periodMillis = periodMillis;
    }

    private synchronized void schedule() {
        if (task != null) {
            task.cancel();
        }
        task = new ScheduledTask();
        // The first run comes one period after start, then one follows every period; for example,
        // 1000 ms fires at 1 s, 2 s and 3 s. A period of 0 or less makes Timer throw
        // IllegalArgumentException.
        timer.scheduleAtFixedRate(task, periodMillis, periodMillis);
    }

    public void start() {
        schedule();
    }

    public void stop() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    private class ScheduledTask extends TimerTask {

        @Override
        public void run() {
            if (callback != null) {
                ToastUtils2.post(callback);
            }
        }
    }
}
