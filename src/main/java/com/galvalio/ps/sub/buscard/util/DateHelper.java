/*
 * Date-string helpers built on SimpleDateFormat and DateUtils with the China locale; isAfterNow
 * compares a given string with the current time rendered in the same pattern.
 */
package com.galvalio.ps.sub.buscard.util;

import com.galvalio.o2o.framework.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateHelper {

    public static String formatTimestampAsDate(long timestamp) {
        // Each call creates its own formatter, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        return dateFormat.format(timestamp);
    }

    public static boolean isValidDateFormat(String time, String formatStr) {
        SimpleDateFormat dateFmt = new SimpleDateFormat(formatStr, Locale.CHINA);
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over; parse still accepts trailing text after a valid prefix.
        dateFmt.setLenient(false);
        boolean result;
        try {
            dateFmt.parse(time);
            result = true;
        } catch (ParseException e) {
            result = false;
        }
        return result;
    }
    public static boolean isAfterNow(String time,String format){
        String nowString = formatCurrentTime(format);
        // This is a plain string comparison, so it is chronological only for fixed-width patterns
        // ordered from the year downward, such as yyyyMMdd.
        return time.compareTo(nowString) > 0;
    }

    private static long currentMillis(){
        return System.currentTimeMillis();
    }

    /**
     * Today as yyyy.MM.dd, the form of the card limit dates.
     */
    public static String formatCurrentTime(){
        return formatCurrentTime("yyyy.MM.dd");
    }

    public static String formatCurrentTime(String format){
        return DateUtils.formatMillis(DateHelper.currentMillis(), format);
    }
}
