package com.mirero.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.mirero.base.R;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.NetworkInfoHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats millisecond times in the device's time zone, and compares calendar days, weeks,
 * months and years. The patterns come from the date_format_* strings of com.mirero.base.R; when
 * a string is missing or not a valid pattern, the built-in pattern named beside it is used.
 */
public class DateFormatUtils {

    private static final String PATTERN_DATE = "yyyy-MM-dd";
    private static final String PATTERN_TIME = "HH:mm";
    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String PATTERN_FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_MONTH_DAY = "MM-dd";
    private static final String PATTERN_MONTH = "M月";
    private static final String PATTERN_YEAR_MONTH = "yyyy年M月";

    private static SimpleDateFormat formatter(int resId, String fallback) {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            try {
                String pattern = context.getString(resId);
                if (!TextUtils.isEmpty(pattern)) {
                    return new SimpleDateFormat(pattern, Locale.getDefault());
                }
            } catch (Exception e) {
                // Missing resource or invalid pattern: the fallback is used.
            }
        }
        return new SimpleDateFormat(fallback, Locale.getDefault());
    }

    private static String format(long millis, int resId, String fallback) {
        return formatter(resId, fallback).format(new Date(millis));
    }

    /** "yyyy-MM-dd", e.g. 2017-07-14. */
    public static String formatDate(long millis) {
        return format(millis, R.string.date_format_yyyymmdd, PATTERN_DATE);
    }

    public static String formatDay(long millis) {
        return formatDate(millis);
    }

    public static String formatFullDate(long millis) {
        return formatDate(millis);
    }

    /** "HH:mm", e.g. 09:05. */
    public static String formatTime(long millis) {
        return format(millis, R.string.date_format_hhmm, PATTERN_TIME);
    }

    public static String formatHourMinute(long millis) {
        return formatTime(millis);
    }

    public static String formatShortDate(long millis) {
        return formatTime(millis);
    }

    /** "yyyy-MM-dd HH:mm:ss", e.g. 2017-07-14 09:05:00. */
    public static String formatDateTime(long millis) {
        return format(millis, R.string.date_format_yyyymmddhhmmss, PATTERN_FULL);
    }

    public static String formatEventTime(long millis) {
        return formatDateTime(millis);
    }

    public static String formatTimestamp(long millis) {
        return formatDateTime(millis);
    }

    public static String formatMillis(long millis) {
        return formatDateTime(millis);
    }

    public static String format(long millis) {
        return formatDateTime(millis);
    }

    /** The month alone, e.g. 7月. */
    public static String formatMonth(long millis) {
        return format(millis, R.string.date_format_m, PATTERN_MONTH);
    }

    /** Year and month, e.g. 2017年7月. */
    public static String formatYearMonth(long millis) {
        return format(millis, R.string.date_format_yyyym, PATTERN_YEAR_MONTH);
    }

    /** "MM-dd", e.g. 07-14. */
    public static String formatMonthDay(long millis) {
        return format(millis, R.string.date_format_mmdd, PATTERN_MONTH_DAY);
    }

    /**
     * For lists of messages: "HH:mm" for a time today, "yyyy-MM-dd HH:mm" for any other day.
     */
    public static String formatListItemTime(long millis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        if (isSameDay(time, Calendar.getInstance())) {
            return formatTime(millis);
        }
        return format(millis, R.string.date_format_yyyymmddhhmm, PATTERN_DATE_TIME);
    }

    public static String formatMessageTime(long millis) {
        return formatListItemTime(millis);
    }

    /**
     * Parses the text with the pattern into milliseconds, or 0 when it cannot be parsed.
     */
    public static long parseDate(String text, String pattern) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(pattern)) {
            return 0L;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            return date == null ? 0L : date.getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    public static boolean isSameYear(Calendar first, Calendar second) {
        return first != null && second != null
                && first.get(Calendar.YEAR) == second.get(Calendar.YEAR);
    }

    public static boolean isSameMonth(Calendar first, Calendar second) {
        return isSameYear(first, second) && first.get(Calendar.MONTH) == second.get(Calendar.MONTH);
    }

    public static boolean isSameDay(Calendar first, Calendar second) {
        return isSameYear(first, second)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True when both fall in the same week of the same week-based year, by the first calendar's
     * week rules.
     */
    public static boolean isSameWeek(Calendar first, Calendar second) {
        if (first == null || second == null) {
            return false;
        }
        Calendar other = (Calendar) first.clone();
        other.setTimeInMillis(second.getTimeInMillis());
        return first.getWeekYear() == other.getWeekYear()
                && first.get(Calendar.WEEK_OF_YEAR) == other.get(Calendar.WEEK_OF_YEAR);
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    /**
     * The device's Wi-Fi MAC address, or null without a context.
     */
    public static String formatMac(Context context) {
        return context == null ? null : NetworkInfoHelper.getWifiMacAddress(context);
    }
}
