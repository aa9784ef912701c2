package com.mirero.crashsdk.pub;

import android.content.Context;
import android.util.Log;

import com.mirero.base.config.AppContextHolder;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records uncaught exceptions: once started, each crash's stack trace is written to a file under
 * the app's files directory (crash/) and the crash then goes on to the handler that was set
 * before.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashReporter";
    private static final String CRASH_DIR = "crash";

    private static CrashReporter instance;

    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean started;

    private CrashReporter() {
    }

    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    /**
     * Installs the reporter as the default handler; later calls do nothing.
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            writeCrashLog(thread, ex);
        } catch (Throwable t) {
            Log.e(TAG, "writing the crash log failed", t);
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }

    private void writeCrashLog(Thread thread, Throwable ex) throws Exception {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), CRASH_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
        File file = new File(dir, "crash-" + time + ".log");
        PrintWriter writer = new PrintWriter(new FileWriter(file));
        try {
            writer.println("thread: " + (thread == null ? "" : thread.getName()));
            ex.printStackTrace(writer);
        } finally {
            writer.close();
        }
    }
}
