/*
 * Uncaught-exception handler that turns a throwable into a JSON crash record and hands it to the
 * presenter for reporting, then ends the process. The record holds the throwable's class name, its
 * localized message and the stack trace as a one-element array, plus any optional extra string
 * fields. Only one instance exists.
 */
package com.pelrazo.analytics;

import android.os.Process;

import com.pelrazo.analytics.utils.DeviceUtils;
import com.pelrazo.analytics.utils.FileLogger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
class CrashHandler implements Thread.UncaughtExceptionHandler
{
    private static final CrashHandler instance = new CrashHandler();

    public static CrashHandler getInstance()
    {
        return instance;
    }

    private CrashHandler()
    {

    }

    private void outputCrashLog(Throwable throwable, Map<String, String> args)
    {
        try
        {
            JSONObject crash = new JSONObject();
            String stackTraceStr = DeviceUtils.stackTraceToString(throwable);
            // A trace longer than 1024 × 1024 bytes is cut down to its first 1024 × 1024
            // characters.
            if (stackTraceStr.getBytes().length > 1024 * 1024)
            {
                stackTraceStr = stackTraceStr.substring(0, 1024 * 1024);
            }
            crash.put("name", throwable.getClass().getName());
            crash.put("reason", throwable.getLocalizedMessage());
            crash.put("backtrace", new JSONArray().put(stackTraceStr));
            if (args != null && !args.isEmpty())
            {
                for (Map.Entry<String, String> item : args.entrySet())
                {
                    // Extra fields are written after the fixed keys, so an entry named name,
                    // reason or backtrace replaces those values.
                    crash.put(item.getKey(), item.getValue());
                }
            }
            FileLogger.debug("MyCrashHandler", "outputCrashLog(): " + crash.toString());
            AnalyticsPresenter.getInstance().reportCrash(crash);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex)
    {
        FileLogger.error("MyCrashHandler", "uncaughtException(): ", ex);
        try
        {
            outputCrashLog(ex, null);
        }
        finally
        {
            // Placed in finally so the process is killed even when building or reporting the crash
            // throws; no other handler is called afterwards.
            Process.killProcess(Process.myPid());
        }
    }
}
