/*
 * Date helpers built on Calendar and SimpleDateFormat. The same-day, same-week and same-month
 * checks turn both millisecond times into Calendars in the default time zone and leave the
 * comparison to the library's DateFormatUtils. The AsNow variants compare against the current
 * clock. Formatting and parsing create a new SimpleDateFormat on each call with Locale.CHINA, so
 * no formatter is shared between threads.
 */
package com.galvalio.o2o.framework.util;

import android.support.annotation.NonNull;

import com.mirero.base.utils.DateFormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static boolean isSameMonthAsNow(long millis) {
        return isSameMonth(millis, currentMillis());
    }

    public static boolean isSameWeekAsNow(long millis) {
        return isSameWeek(millis, currentMillis());
    }

    public static boolean isSameDayAsNow(long millis) {
        return isSameDay(millis, currentMillis());
    }


    public static boolean isSameDay(long millis1, long millis2) {
        return DateFormatUtils.isSameDay(toCalendar(millis1), toCalendar(millis2));
    }

    public static boolean isSameWeek(long millis1, long millis2) {
        return DateFormatUtils.isSameWeek(toCalendar(millis1), toCalendar(millis2));
    }

    public static boolean isSameMonth(long millis1, long millis2) {
        return DateFormatUtils.isSameMonth(toCalendar(millis1), toCalendar(millis2));
    }

    public static String formatMillis(long millis, String p) {
        // format(Object) accepts the millis directly as a boxed Long.
        return new SimpleDateFormat(p, Locale.CHINA).format(millis);
    }
    
    @NonNull
    public static Calendar toCalendar(long millis) {
        // Calendar.getInstance uses the default time zone, so the same instant can fall on
        // different days on devices set to different zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    private static long currentMillis() {
        return System.currentTimeMillis();
    }
    
    /**
     * 字符串格式转换Date格式
     * @param format eg: yyyyMMdd hhmmss
     * @param timeStamp  时间字符串
     * @return
     */
    public static Date parseDate(String format,String timeStamp){
        SimpleDateFormat SDformat = new SimpleDateFormat(format, Locale.CHINA);
    	Date dt;
        try {
            dt = SDformat.parse(timeStamp);
        }catch (ParseException e){
            e.printStackTrace();
            // On ParseException the current date is returned instead of null, so callers always
            // receive a non-null Date.
            dt = new Date();
        }
        return dt;
    	
    }
    
    /**
     * 日期格式转化成字符串格式
     * @param format  
     * @param date
     * @return
     */
    public static String formatDate(String format,Date date){
    	SimpleDateFormat fmt = new SimpleDateFormat(format, Locale.CHINA);    	
    	return fmt.format(date);
    	
    }
    
    /**
     * 时间戳转换,如20151231235959
     * @param timeStamp
     * @return long
     */
    public static long parseTimestamp(String timeStamp){
    	long dateLong = 0;
        try {
			// The pattern expects 14 digits: a four-digit year, then two each for month, day,
			// 24-hour hour, minute and second. Because parseDate returns the current time for
			// unparsable text, the 0 fallback is reached only through exceptions other than
			// ParseException.
			dateLong = parseDate("yyyyMMddHHmmss", timeStamp).getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
        return dateLong;
    }
}
