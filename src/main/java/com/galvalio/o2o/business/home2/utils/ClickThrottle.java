/*
 * Reports whether more than one second has passed since the previous call, and records every
 * call's time whether or not it is allowed.
 */
package com.galvalio.o2o.business.home2.utils;

/**
 * 点击控制类
 */
public class ClickThrottle {
    private static long lastClickTime = 0;

    public static boolean allowClick() {
        long currentTime = System.currentTimeMillis();
        boolean result = currentTime - lastClickTime > 1000;
        lastClickTime = System.currentTimeMillis();
        return result;
    }
}
