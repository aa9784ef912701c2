/*
 * Formats epoch milliseconds as date-time text. Each SimpleDateFormat is created on its first use
 * and then reused from a static field, in the default locale and time zone.
 */
package com.galvalio.o2o.business.order.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formatter for order
 */
public class OrderDateFormatter {
    
    private static SimpleDateFormat secondsFormat = null;
    private static SimpleDateFormat minutesFormat = null;
    private static SimpleDateFormat defaultFormat = null;

    public static String formatDateTime(long timeMillis) {
        if(secondsFormat == null) {
            secondsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        return secondsFormat.format(timeMillis);
    }
    
    /**
     * Same as formatDateTime but without seconds, so the output stops at hours and minutes.
     */
    public static String formatDateMinute(long timeMillis) {
        if(minutesFormat == null) {
            minutesFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }
        return minutesFormat.format(timeMillis);
    }
}
