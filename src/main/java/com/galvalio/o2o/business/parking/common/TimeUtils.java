package com.galvalio.o2o.business.parking.common;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers of the parking pages: countdown parts, coupon end dates and day boundaries.
 */
public class TimeUtils {

    /** Server times below this are in seconds, not milliseconds. */
    private static final long SECONDS_LIMIT = 100000000000L;

    /**
     * Whole minutes of a remaining time in ms, two digits at least: 90,000 gives "01".
     */
    public static String formatMinutes(long millis) {
        long minutes = Math.max(0, millis) / 60000L;
        return String.format(Locale.CHINA, "%02d", minutes);
    }

    /**
     * Seconds within the minute of a remaining time in ms, two digits: 90,000 gives "30".
     */
    public static String formatSeconds(long millis) {
        long seconds = (Math.max(0, millis) / 1000L) % 60;
        return String.format(Locale.CHINA, "%02d", seconds);
    }

    /**
     * Parses a time string; an empty or unparsable one gives 0. A time in seconds is turned into
     * milliseconds.
     */
    public static long parseLongOrDefault(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return toMillis(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Midnight at the start of the day of the given time (local time zone).
     */
    public static long getDayStartMillis(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The last valid day of an end time (seconds or ms) as "yyyy-MM-dd".
     */
    public static String formatLastDayDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(toMillis(time)));
    }

    private static long toMillis(long time) {
        return time < SECONDS_LIMIT ? time * 1000L : time;
    }
}
