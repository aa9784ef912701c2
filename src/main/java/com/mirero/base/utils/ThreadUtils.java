package com.mirero.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread through one shared main-looper Handler, or on a background pool.
 */
public class ThreadUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static ExecutorService executor;

    public static Handler getHandler() {
        return MAIN_HANDLER;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs the task at once when called on the main thread, otherwise posts it there.
     */
    public static void runOnUiThread(Runnable task) {
        if (task == null) {
            return;
        }
        if (isMainThread()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }

    public static void runOnMainThread(Runnable task) {
        runOnUiThread(task);
    }

    /**
     * Always posts the task to the main thread, even when already on it.
     */
    public static void post(Runnable task) {
        if (task != null) {
            MAIN_HANDLER.post(task);
        }
    }

    public static void postToMain(Runnable task) {
        post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        if (task != null) {
            MAIN_HANDLER.postDelayed(task, delayMillis);
        }
    }

    public static void removeCallbacks(Runnable task) {
        if (task != null) {
            MAIN_HANDLER.removeCallbacks(task);
        }
    }

    /**
     * Runs the task on a shared background thread pool.
     */
    public static synchronized void execute(Runnable task) {
        if (task == null) {
            return;
        }
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        executor.execute(task);
    }

    /**
     * True when this process is the application's main process, whose name is the package name.
     */
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }

    /**
     * False for a null context, or for an activity that is finishing or destroyed.
     */
    public static boolean isValidContext(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
