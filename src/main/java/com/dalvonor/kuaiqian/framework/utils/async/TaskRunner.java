package com.dalvonor.kuaiqian.framework.utils.async;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs posted callbacks one after another on a single background thread.
 */
public class TaskRunner {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void post(final TaskCallback callback) {
        if (callback == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.run();
                } catch (Exception e) {
                    Log.e("TaskRunner", "task failed", e);
                }
            }
        });
    }
}
