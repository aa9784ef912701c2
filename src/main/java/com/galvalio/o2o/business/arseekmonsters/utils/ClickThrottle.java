/*
 * Throttles repeated clicks with one static timestamp that both methods read and overwrite.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

public class ClickThrottle {
    /**
     * Starts at 0, so the first call after the class loads reports the interval as elapsed.
     */
    private static long lastCallTime = 0;

    public static boolean isOneSecondElapsed()
    {
        boolean ifElapsed = ((System.currentTimeMillis() - lastCallTime) > 1000);
        // The timestamp is updated on every call, even a rejected one: calls at 0, 600, 1,400 and
        // 2,500 ms return true, false, false and true, since each gap is measured from the
        // previous call.
        lastCallTime = System.currentTimeMillis();
        return ifElapsed;
    }

    public static boolean isIntervalElapsed(long interval)
    {
        // Writes the same field as isOneSecondElapsed, so a call to either method shortens the gap
        // the other one sees next.
        boolean ifElapsed = ((System.currentTimeMillis() - lastCallTime) > interval);
        lastCallTime = System.currentTimeMillis();
        return ifElapsed;
    }
}
