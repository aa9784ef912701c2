/*
 * Wraps AsyncTask cancelling and starting so callers need no null, status or API-level checks. Any
 * non-null task is started through NBSAsyncTaskInstrumentation.
 */
package com.galvalio.basecore.util;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

@NBSInstrumented
public class AsyncUtils {

    /**
     * 取消异步任务
     */
    public static void stopAsyncTask(AsyncTask<?, ?, ?> asyncTask) {
        // Null and finished tasks are skipped; cancel(true) may interrupt a task that is already
        // running.
        if (asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            asyncTask.cancel(true);
        }
    }

    /**
     * 执行异步任务
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static <T> void runAsyncTask(AsyncTask<T, ?, ?> asyncTask, T... parameters) {
        try {
            // From Honeycomb on, tasks run in parallel on the shared thread pool rather than in
            // the serial order that plain execute uses.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
                if (asyncTask instanceof AsyncTask<?,?,?>) {
                   NBSAsyncTaskInstrumentation.executeOnExecutor((AsyncTask<T, ?, ?>) asyncTask, executor, parameters);
                } else {
                    asyncTask.executeOnExecutor(executor, parameters);
                }
            } else {
                if (asyncTask instanceof AsyncTask<?,?,?>) {
                    NBSAsyncTaskInstrumentation.execute((AsyncTask<T, ?, ?>) asyncTask, parameters);
                } else {
                   asyncTask.execute(parameters);
                }
            }
        } catch (RejectedExecutionException e) {
            // A rejection from a full pool is only printed, so the caller cannot tell that the
            // task never started.
            e.printStackTrace();
        }
    }
}
