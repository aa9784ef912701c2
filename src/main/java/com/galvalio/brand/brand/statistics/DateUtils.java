/*
 * Formats epoch-millisecond timestamps with a new SimpleDateFormat per call, using the default
 * time zone and locale.
 */
package com.galvalio.brand.brand.statistics;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String formatTimestamp(long timestamp, String pattern){
        SimpleDateFormat simpleDateformat = new SimpleDateFormat(pattern);
        return simpleDateformat.format(new Date(timestamp));
    }

    /**
     * 判断两个时间戳是否是同一天
     */
    public static boolean isSameDay(long timestamp1, long timestamp2) throws Exception {
        // Compares the yyyy-MM-dd strings of both stamps, so the day is judged in the default time
        // zone; for example, 23:59 and 00:01 the next day differ.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String mSingleDate1 = mSimpleDateFormat.format(timestamp2);
        String mSingleDate2 = mSimpleDateFormat.format(timestamp1);
        if (mSingleDate1 != null && mSingleDate2 != null) {
            if (mSingleDate1.equalsIgnoreCase(mSingleDate2)) {
                return true;
            }
        }
        return false;
    }
}
