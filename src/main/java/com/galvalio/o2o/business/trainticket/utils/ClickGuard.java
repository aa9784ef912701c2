package com.galvalio.o2o.business.trainticket.utils;

/**
 * Drops a second tap that comes within half a second of the one before.
 */
public class ClickGuard {

    private static long lastClick;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
