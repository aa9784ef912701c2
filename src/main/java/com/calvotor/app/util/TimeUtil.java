/*
 * Formats and compares times for display. It builds relative Chinese labels for comment timestamps
 * and month-day and year-month-day strings, formats hour and minute in fixed GMT+8, compares
 * dates, and sorts a show start time into a late-night, day or night period. Each call creates its
 * own SimpleDateFormat. Parse errors are printed and turned into null or false rather than thrown.
 */
package com.calvotor.app.util;

import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {

    public static final int Day_Hour_SIZE = 24;
    public static final int WEEK_SIZE = 7;

    /**
     * Period boundaries for getCinemaPlayPeriod, parsed with HH:mm; the single-digit hour in 6:00
     * still parses.
     */
    private static final String NIGHT_TIME = "18:00";
    private static final String DAY_TIME = "6:00";
    private static final String MIDDLE_DAY_TIME = "00:00";
    public static final int DAY_PERIOD = 1;
    public static final int NIGHT_PERIOD = 2;
    public static final int MIDDLE_NIGHT_PERIOD = 0;

    public static final String FAMTTER_YEAR_MONTH = "yyyy-MM-dd";
    public static final String FAMTTER_MANTH_DAY = "MM-dd";
    public static final String FAMTTER_MANTH_DAY_CHINESE = "MM月dd日";
    public static final String FAMTTER_YEAR_MANTH_DAY = "yyyy/MM/dd";
    public static final String FAMTTER_YEAR_MANTH_DAY_CHINESE = "yyyy年MM月dd日";
    public static final String FAMTTER_YEAR_MANTH_DAY_HOUR_MIN = "yyyy-MM-dd HH:mm";
    public static final String FAMTTER_MANTH_DAY_HOUR_MIN = "MM月dd日 HH:mm";
    public static final String FAMTTER_HOUR_MIN = "HH:mm";
    public static final String FAMTTER_MINUTES_SECONDS = "mm:ss";
    public static final String FAMTTER_MINUTES_SECONDS_CN = "mm分ss秒";

    /**
     * 类型中文
     */
    public static final int TYPE_CHINESE = 0;

    /**
     * 类型英文
     */
    public static final int TYPE_ENGLIST = 1;

    public static String getCommentTime(long beforeTime) {

        StringBuilder sBuilder = new StringBuilder();
        Date afterDate = new Date();
        Date beforeDate = new Date(beforeTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(beforeDate);
        SimpleDateFormat sDate;
        // Sorts the elapsed time into buckets: under a minute is "just now", then minutes, then
        // hours, then yesterday, the day before, a weekday this week or last week, and finally
        // month-day, or year-month-day for an earlier year. Each middle bound is strict on both
        // sides, so a difference of exactly one hour, one day, or 2, 3, 7 or 14 days falls through
        // to the date format. A future timestamp gives a negative difference and reads as "just
        // now".
        long difference = System.currentTimeMillis() - beforeTime;
        if (difference < DateUtils.MINUTE_IN_MILLIS) {
            sBuilder.append("刚刚");
        } else if (difference < DateUtils.HOUR_IN_MILLIS) {
            sBuilder.append(difference / DateUtils.MINUTE_IN_MILLIS).append("分钟前");
        } else if (DateUtils.HOUR_IN_MILLIS < difference && difference < DateUtils.DAY_IN_MILLIS) {
            sBuilder.append(difference / DateUtils.HOUR_IN_MILLIS).append("小时前");
        } else if (DateUtils.DAY_IN_MILLIS < difference && difference < DateUtils.DAY_IN_MILLIS * 2) {
            sBuilder.append("昨天");
        } else if (DateUtils.DAY_IN_MILLIS * 2 < difference && difference < DateUtils.DAY_IN_MILLIS * 3) {
            sBuilder.append("前天");
        } else if (DateUtils.DAY_IN_MILLIS * 3 < difference && difference < DateUtils.DAY_IN_MILLIS * 7) {
            // Elapsed whole days below today's Monday-based weekday number place the timestamp in
            // the current week. Example: on a Thursday (4), 3 elapsed days gives this week's
            // Monday, and 4 gives last week's Sunday.
            if (difference / DateUtils.DAY_IN_MILLIS < getChineseWeekNum()) {
                sBuilder.append("本周").append(getWeek(beforeDate));
            } else {
                sBuilder.append("上周").append(getWeek(beforeDate));
            }
        } else if (DateUtils.DAY_IN_MILLIS * 7 < difference && difference < DateUtils.DAY_IN_MILLIS * 14) {
            // The same test, shifted by seven days, separates last week from older dates, which
            // are then shown as month and day.
            if (difference / DateUtils.DAY_IN_MILLIS < getChineseWeekNum() + 7) {
                sBuilder.append("上周").append(getWeek(beforeDate));
            } else {
                sDate = new SimpleDateFormat(FAMTTER_MANTH_DAY_CHINESE);
                sBuilder.append(sDate.format(beforeDate));
            }
        } else {
            // Date.getYear compares the calendar years in the default time zone.
            if (beforeDate.getYear() == afterDate.getYear()) {
                sDate = new SimpleDateFormat(FAMTTER_MANTH_DAY_CHINESE);
                sBuilder.append(sDate.format(beforeDate));
            } else {
                sDate = new SimpleDateFormat(FAMTTER_YEAR_MONTH);
                sBuilder.append(sDate.format(beforeDate));
            }
        }
        return sBuilder.toString();
    }

    private static String getWeek(Date date) {
        String week = null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar yields only these seven values, so the default branch, which would leave null,
        // is never reached in practice.
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                week = "日";
                break;
            case Calendar.MONDAY:
                week = "一";
                break;
            case Calendar.TUESDAY:
                week = "二";
                break;
            case Calendar.WEDNESDAY:
                week = "三";
                break;
            case Calendar.THURSDAY:
                week = "四";
                break;
            case Calendar.FRIDAY:
                week = "五";
                break;
            case Calendar.SATURDAY:
                week = "六";
                break;
            default:
                break;
        }
        return week;
    }

    /**
     * Converts Calendar's Sunday=1 numbering to Monday=1. For example, Wednesday (4) gives 3 and
     * Sunday gives 7. The week == 7 branch sets Saturday to 6, the same as the formula would
     * give.
     */
    private static int getChineseWeekNum() {
        Calendar c = Calendar.getInstance();
        int week = c.get(Calendar.DAY_OF_WEEK);
        int chineseWeek;
        if (week == 7) {
            chineseWeek = 6;
        } else if (week == 1) {
            chineseWeek = 7;
        } else {
            chineseWeek = (week + 6) % 7;
        }
        return chineseWeek;
    }

    /**
     * 获取今天或者明天时间
     */
    public static String getTodayOrTomorrow(boolean isToday) {

        DateFormat mDateFormat = new SimpleDateFormat("MM月dd日");
        Calendar calendar = Calendar.getInstance();
        // Only the hour and minute are zeroed; the leftover seconds do not affect the month-day
        // output.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        String onlyDayString;
        if (isToday) {
            onlyDayString = mDateFormat.format(calendar.getTimeInMillis());
        } else {
            // Adds a fixed 24 hours to today's midnight to reach tomorrow's date.
            long tomorrowMillis = calendar.getTimeInMillis() + 24 * 60 * 60 * 1000;
            onlyDayString = mDateFormat.format(tomorrowMillis);
        }

        return onlyDayString;

    }

    /**
     * 返回指定时间的月日
     */
    public static String getMonthAndDayChinese(long time) {

        DateFormat mDateFormat = new SimpleDateFormat("MM月dd日");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return mDateFormat.format(calendar.getTimeInMillis());
    }

    /**
     * 返回指定时间的年月日
     *
     */
    public static String getYearMonthAndDay(long time, int type) {

        SimpleDateFormat mDateFormat = new SimpleDateFormat();
        // Any other type keeps the default pattern of a plain SimpleDateFormat.
        if (type == TYPE_CHINESE) {
            mDateFormat.applyPattern("yyyy年MM月dd日");
        } else if (type == TYPE_ENGLIST) {
            mDateFormat.applyPattern("yyyy-MM-dd");
        }
        String currentTime = mDateFormat.format(new Date(time));

        return currentTime;
    }

    /**
     * 格式化时间
     */
    public static String getDateTime(String dateTime, String dateFormat) {

        String s = null;

        try {

            DateFormat sdf = new SimpleDateFormat(dateFormat);

            // Parses and re-formats with the same pattern, so the text comes back normalised:
            // lenient parsing rolls an out-of-range day into the next month, and trailing text
            // after the match is dropped. Returns null if parsing fails.
            Date date = sdf.parse(dateTime);

            s = sdf.format(date);

        } catch (ParseException e) {

            e.printStackTrace();

        }

        return s;

    }

    /**
     * 判断日期是否是今天之后的时间 合法日期为：yyyy-MM-dd
     *
     */
    public static boolean isAfterCurDate(String birthday) {

        boolean yu = false;

        try {

            // Null or empty input returns false without parsing.
            if (!TextUtils.isEmpty(birthday)) {

                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                Date newDate = sdf.parse(birthday);

                // The parsed date is midnight at the start of that day, so today's date already
                // counts as not after now.
                yu = isAfterCurDate(newDate);

            }

        } catch (ParseException e) {

            e.printStackTrace();
        }

        return yu;

    }

    public static boolean isAfterCurDate(Date date) {

        Date curDate = Calendar.getInstance().getTime();

        return date.after(curDate);
    }

    public static String getFormatTime(long time, String foramater) {
        // Always formats in GMT+8, whatever the device's time zone.
        return formatHourAndMinByTimeZone(time, foramater, "GMT+8");
    }
    
    public static CharSequence getFilmShowTime(String string){
        
        // Returns its argument unchanged.
        return string;
    }
    
    public static String formatHourAndMin(long date) {

        return formatHourAndMinByTimeZone(date, FAMTTER_HOUR_MIN, "GMT+8");
    }

    public static String formatHourAndMinByTimeZone(long date, String dstFormater, String dstTimeZoneId) {

        SimpleDateFormat sdf = new SimpleDateFormat(dstFormater);
        // An unrecognised zone ID makes TimeZone.getTimeZone fall back to GMT.
        sdf.setTimeZone(TimeZone.getTimeZone(dstTimeZoneId));
        return sdf.format(new Date(date));
    }

    public static boolean isAfterTime(long date1, long date2) {

        boolean temp = false;
        Date dateFrist = new Date(date1);
        Date dateSecond = new Date(date2);
        // True only when date1 is strictly later; equal times give false.
        if (dateFrist.after(dateSecond)) {
            temp = true;
        }
        return temp;
    }

    /**
     * 根据放映时间判断放映时间段
     *
     */
    public static int getCinemaPlayPeriod(String startTime) {

        // All four times are parsed onto the same day, so only the time of day is compared. From
        // 00:00 up to, but not including, 6:00 is the late-night period, times strictly between
        // 6:00 and 18:00 are day, and everything else is night.
        Date startDateTime = getHourMin(startTime);
        Date dayDateTime = getHourMin(DAY_TIME);
        Date nightDateTime = getHourMin(NIGHT_TIME);
        Date middleDateTime = getHourMin(MIDDLE_DAY_TIME);
        int temp = MIDDLE_NIGHT_PERIOD;

        if ((startDateTime.after(middleDateTime) || startDateTime.equals(middleDateTime))
                && startDateTime.before(dayDateTime)) {
            temp = MIDDLE_NIGHT_PERIOD;
        } else {
            if (startDateTime.after(dayDateTime) && startDateTime.before(nightDateTime)) {
                temp = DAY_PERIOD;
            } else {
                temp = NIGHT_PERIOD;
            }
        }
        return temp;
    }

    /**
     * 解析时间 HH：mm
     */
    private static Date getHourMin(String datetime) {

        Date date = null;

        try {

            DateFormat mDateFormat = new SimpleDateFormat(FAMTTER_HOUR_MIN);
            // Returns null when the text does not parse. The resulting Date falls on the epoch day
            // in the default zone, so only its time of day is meaningful.
            date = mDateFormat.parse(datetime);

        } catch (Exception e) {

            e.printStackTrace();
        }

        return date;

    }

}
