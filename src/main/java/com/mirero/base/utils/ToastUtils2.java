package com.mirero.base.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mirero.base.config.AppContextHolder;

/**
 * Shows toasts with the application context, from any thread (the toast itself is always shown
 * on the main thread). Empty texts show nothing. Also hands tasks to the main thread through
 * ThreadUtils.
 */
public class ToastUtils2 {

    private static void showToast(final CharSequence text, final int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Context context = AppContextHolder.getContext();
                if (context != null) {
                    Toast.makeText(context, text, duration).show();
                }
            }
        });
    }

    private static String text(int resId) {
        Context context = AppContextHolder.getContext();
        return context == null ? null : context.getString(resId);
    }

    public static void show(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(text(resId));
    }

    public static void show(View view) {
        showView(view);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showMessage(int resId) {
        show(resId);
    }

    public static void showSuccess(CharSequence text) {
        show(text);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showResource(int resId) {
        show(resId);
    }

    public static void showMessageRes(int resId) {
        show(resId);
    }

    public static void showTextRes(int resId) {
        show(resId);
    }

    public static void showLong(CharSequence text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int resId) {
        showLong(text(resId));
    }

    /**
     * Shows a toast whose content is the given view.
     */
    public static void showView(final View view) {
        if (view == null) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Context context = AppContextHolder.getContext();
                if (context == null) {
                    context = view.getContext();
                }
                Toast toast = new Toast(context);
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    public static void showCustomToast(View view) {
        showView(view);
    }

    public static Handler getHandler() {
        return ThreadUtils.getHandler();
    }

    public static Handler getMainHandler() {
        return ThreadUtils.getHandler();
    }

    public static void runOnUiThread(Runnable task) {
        ThreadUtils.runOnUiThread(task);
    }

    public static void runOnMainThread(Runnable task) {
        ThreadUtils.runOnUiThread(task);
    }

    public static void runOnMain(Runnable task) {
        ThreadUtils.runOnUiThread(task);
    }

    public static void showRunnable(Runnable task) {
        ThreadUtils.runOnUiThread(task);
    }

    public static void post(Runnable task) {
        ThreadUtils.post(task);
    }

    public static void postTask(Runnable task) {
        ThreadUtils.post(task);
    }

    public static void postRunnable(Runnable task) {
        ThreadUtils.post(task);
    }

    public static void postToMainThread(Runnable task) {
        ThreadUtils.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        ThreadUtils.postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        ThreadUtils.postDelayed(task, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable task, long delayMillis) {
        ThreadUtils.postDelayed(task, delayMillis);
    }

    public static void postTaskDelayed(Runnable task, long delayMillis) {
        ThreadUtils.postDelayed(task, delayMillis);
    }

    public static void postRunnableDelayed(Runnable task, long delayMillis) {
        ThreadUtils.postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        ThreadUtils.removeCallbacks(task);
    }
}
