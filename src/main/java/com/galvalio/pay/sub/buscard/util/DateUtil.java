package com.galvalio.pay.sub.buscard.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date checks for the card's validity dates, which the card holds as text such as "2016.01.31".
 * Comparisons are made on text of the same fixed-width pattern, most significant field first.
 */
public class DateUtil {

    /** True when date parses strictly with pattern (no rolling over of out-of-range fields). */
    public static boolean isValidDate(String date, String pattern) {
        if (date == null || pattern == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** True when date, in pattern, is after today; today itself is not later. */
    public static boolean isLaterThanToday(String date, String pattern) {
        return date.compareTo(getToday(pattern)) > 0;
    }

    /** Today formatted with pattern. */
    public static String getToday(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    // The names the older card bean uses.
    public static boolean isDateValid(String date, String pattern) {
        return isValidDate(date, pattern);
    }

    public static boolean isAfterToday(String date, String pattern) {
        return isLaterThanToday(date, pattern);
    }

    public static String getCurrentDate(String pattern) {
        return getToday(pattern);
    }
}
