package com.mirero.stat.saver;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

/**
 * The one background thread on which statistics are saved and sent, so file and network work
 * runs in order and off the caller's thread.
 */
public class SendThread extends HandlerThread {

    private static SendThread sThread;

    private Handler handler;

    private SendThread() {
        super("stat_send_thread", Process.THREAD_PRIORITY_BACKGROUND);
    }

    public static synchronized SendThread getThread() {
        if (sThread == null) {
            sThread = new SendThread();
            sThread.start();
            sThread.handler = new Handler(sThread.getLooper());
        }
        return sThread;
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }

    public boolean postDelayed(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }
}
