// Stand-in for the NetworkBench APM agent (not served by any registry): runs the task directly.
package com.networkbench.agent.impl.instrumentation;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class NBSAsyncTaskInstrumentation {

    @SafeVarargs
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> execute(
            AsyncTask<Params, Progress, Result> task, Params... params) {
        return task.execute(params);
    }

    @SafeVarargs
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> executeOnExecutor(
            AsyncTask<Params, Progress, Result> task, Executor executor, Params... params) {
        return task.executeOnExecutor(executor, params);
    }
}
