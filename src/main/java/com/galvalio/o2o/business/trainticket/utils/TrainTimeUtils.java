package com.galvalio.o2o.business.trainticket.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the train ticket pages. Dates travel as "yyyy-MM-dd" strings and times as
 * "yyyy-MM-dd HH:mm:ss"; the pages show dates as e.g. "05月01日 周一".
 */
public class TrainTimeUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DISPLAY_PATTERN = "MM月dd日 E";

    /**
     * "yyyy-MM-dd" of the given date.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(date);
    }

    /**
     * Display text of a "yyyy-MM-dd" date; text that does not parse is returned as is.
     */
    public static String formatDate(String date) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return date;
        }
        return new SimpleDateFormat(DISPLAY_PATTERN, Locale.CHINA).format(parsed);
    }

    /**
     * Display text of the travel date, as formatDate(String).
     */
    public static String formatDisplayDate(String date) {
        return formatDate(date);
    }

    /**
     * Parses "yyyy-MM-dd"; null when the text is empty or does not parse.
     */
    public static Date parseDate(String date) {
        if (date == null || date.length() == 0) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Milliseconds of a "yyyy-MM-dd" date at 00:00; 0 when it does not parse.
     */
    public static long toMillis(String date) {
        Date parsed = parseDate(date);
        return parsed == null ? 0 : parsed.getTime();
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" time; 0 when it does not parse.
     */
    public static long parseToMillis(String time) {
        if (time == null || time.length() == 0) {
            return 0;
        }
        try {
            return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The "yyyy-MM-dd" date the given number of days away from it (negative goes back); text
     * that does not parse is returned as is.
     */
    public static String addDays(String date, int days) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return date;
        }
        return formatDate(shift(parsed, days));
    }

    /**
     * The date the given number of days after a "yyyy-MM-dd" date; null when it does not parse.
     */
    public static Date offsetDate(String date, int days) {
        Date parsed = parseDate(date);
        return parsed == null ? null : shift(parsed, days);
    }

    /**
     * "yyyy-MM-dd" of today plus the given number of days.
     */
    public static String dateAfterDays(int days) {
        return formatDate(shift(new Date(), days));
    }

    /**
     * Whether the date is today or earlier, so no earlier travel day can be chosen.
     */
    public static boolean isEarliestDate(String date) {
        return toMillis(date) <= toMillis(formatDate(new Date()));
    }

    private static Date shift(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
