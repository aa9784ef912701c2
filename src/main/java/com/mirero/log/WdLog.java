package com.mirero.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logger over android.util.Log. A LogFilter may drop lines; with a LogTarget set, each line is
 * also appended to the target's file through AsyncLogWriter.
 */
public class WdLog {

    public enum LEVEL {
        VERBOSE, DEBUG, INFO, WARN, ERROR
    }

    private static final String DEFAULT_TAG = "WdLog";

    private static LogFilter filter;
    private static LogTarget target;

    public static void setLogFilter(LogFilter logFilter) {
        filter = logFilter;
    }

    public static void setLogTarget(LogTarget logTarget) {
        target = logTarget;
    }

    public static void d(String tag, String msg) {
        write(LEVEL.DEBUG, tag, msg);
    }

    public static void debug(String msg) {
        write(LEVEL.DEBUG, DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        write(LEVEL.DEBUG, tag, msg);
    }

    public static void debug(Class<?> cls, String msg) {
        write(LEVEL.DEBUG, tagOf(cls), msg);
    }

    public static void log(String msg) {
        write(LEVEL.DEBUG, DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        write(LEVEL.DEBUG, tag, msg);
    }

    public static void log(Class<?> cls, String msg) {
        write(LEVEL.DEBUG, tagOf(cls), msg);
    }

    public static void print(String msg) {
        write(LEVEL.DEBUG, DEFAULT_TAG, msg);
    }

    public static void printWithTag(String tag, String msg) {
        write(LEVEL.DEBUG, tag, msg);
    }

    public static void info(String msg) {
        write(LEVEL.INFO, DEFAULT_TAG, msg);
    }

    public static void info(String tag, String msg) {
        write(LEVEL.INFO, tag, msg);
    }

    public static void error(String msg) {
        write(LEVEL.ERROR, DEFAULT_TAG, msg);
    }

    public static void error(String tag, String msg) {
        write(LEVEL.ERROR, tag, msg);
    }

    private static String tagOf(Class<?> cls) {
        return cls != null ? cls.getSimpleName() : DEFAULT_TAG;
    }

    private static void write(LEVEL level, String tag, String msg) {
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        if (msg == null) {
            msg = "null";
        }
        if (filter != null && !filter.shouldLog(level, tag, msg)) {
            return;
        }
        switch (level) {
            case VERBOSE:
                Log.v(tag, msg);
                break;
            case DEBUG:
                Log.d(tag, msg);
                break;
            case INFO:
                Log.i(tag, msg);
                break;
            case WARN:
                Log.w(tag, msg);
                break;
            default:
                Log.e(tag, msg);
                break;
        }
        if (target != null) {
            String path = target.resolvePath();
            if (path != null) {
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
                AsyncLogWriter.writeLog(path, time + " " + level.name().charAt(0) + "/" + tag + ": " + msg);
            }
        }
    }
}
