package com.galvalio.o2o.business.laboratory.camera;

public class ClickThrottle {

    public static boolean isThrottleOpen() {
        // The first call is always open, since lastCallTime starts at 0. Taps within 2000 ms of
        // each other keep it closed.
        return isIntervalElapsed(2000L);
    }

    // True if more than the interval has passed since the previous call; every call resets the timer
    public static boolean isIntervalElapsed(long interval) {
        boolean b = System.currentTimeMillis() - lastCallTime > interval;
        lastCallTime = System.currentTimeMillis();
        return b;
    }

    private static long lastCallTime;
}
