/*
 * Formats epoch-millisecond timestamps with a pattern the caller supplies, and turns a count of
 * seconds into zero-padded Chinese duration text with hour, minute and second units.
 */
package com.galvalio.o2o.business.home.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    /**
     * 格式化时间返回
     */
    public static String formatDate(long curTime, String input_format) {
        // The pattern is parsed outside the try block, so an invalid pattern throws to the caller
        // instead of producing an empty result.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(input_format);
        // Stays empty when formatting throws.
        String ret = "";
        try {
            Date date = new Date(curTime);
            ret = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 格式化时间段
     */
    public static String formatDuration(long curTime) {
        DecimalFormat df = new DecimalFormat("00");
        // curTime is in seconds. For example, 3725 gives 1 hour, 2 minutes and 5 seconds, which
        // prints "01小时02分05秒". The hour part is left out when it is zero, so 125 prints "02分05秒".
        long hours = curTime / (3600);
        long minutes = (curTime / 60) % 60;
        long secondes = curTime % 60;

        StringBuilder stringBuilder = new StringBuilder();
        if (hours != 0l) {
            stringBuilder.append(df.format(hours)).append("小时");
        }
        stringBuilder.append(df.format(minutes)).append("分");
        stringBuilder.append(df.format(secondes)).append("秒");

        return stringBuilder.toString();
    }

    public static String formatMinutesSeconds(long curTime) {
        DecimalFormat df = new DecimalFormat("00");
        // Minutes are not wrapped at 60, so 3725 prints "62分05秒".
        long minutes = (curTime / 60) ;
        long secondes = curTime % 60;

        StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(df.format(minutes)).append("分");

        stringBuilder.append(df.format(secondes)).append("秒");

        return stringBuilder.toString();
    }
}
