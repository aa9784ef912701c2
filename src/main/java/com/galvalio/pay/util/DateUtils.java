package com.galvalio.pay.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the pay record lists. Server times are text like "20170102150405"
 * (yyyyMMddHHmmss); list times are epoch milliseconds.
 */
public class DateUtils {

    private static final String SERVER_FORMAT = "yyyyMMddHHmmss";

    private DateUtils() {
    }

    /**
     * The date of a time text in the given format, or null when it does not parse.
     */
    public static Date parseTime(String format, String time) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Milliseconds of a server time (yyyyMMddHHmmss), 0 when it does not parse.
     */
    public static long parseTime(String time) {
        Date date = parseTime(SERVER_FORMAT, time);
        return date == null ? 0 : date.getTime();
    }

    /**
     * The date in the given format, "" for null.
     */
    public static String formatTime(String format, Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static boolean isThisMonth(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar time = toCalendar(millis);
        return now.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == time.get(Calendar.MONTH);
    }

    public static boolean isCurrentMonth(long millis) {
        return isThisMonth(millis);
    }

    public static boolean isCurrentYear(long millis) {
        return Calendar.getInstance().get(Calendar.YEAR) == toCalendar(millis).get(Calendar.YEAR);
    }

    public static boolean isYesterday(long millis) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Calendar time = toCalendar(millis);
        return yesterday.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR);
    }

    private static Calendar toCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
