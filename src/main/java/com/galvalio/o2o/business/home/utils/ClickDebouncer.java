package com.galvalio.o2o.business.home.utils;

/**
 * @brief 防抖器
 */
public class ClickDebouncer {

    private static long lastClickTime;

    public static boolean isIntervalElapsed() {

        boolean isElapsed = false;
        isElapsed = System.currentTimeMillis() - lastClickTime > 1000;
        lastClickTime = System.currentTimeMillis();
        return isElapsed;
    }

    /**
     * Same as isIntervalElapsed: true when more than a second has passed since the last check.
     */
    public static boolean canClick() {
        return isIntervalElapsed();
    }

    public static int value = 1;
}
