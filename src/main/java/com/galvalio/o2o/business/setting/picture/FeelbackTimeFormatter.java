/*
 * Turns a feedback timestamp string into display text. It parses the string with a pattern from
 * resources, then shows a localized today label for times since midnight, a no-year format for
 * earlier times this year, and a full format otherwise.
 */
package com.galvalio.o2o.business.setting.picture;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ResourceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FeelbackTimeFormatter {
    public static String formatFeedbackTime(String strTime) {
        String formatPattern = ResourceUtils.getString(R.string.setting_feelback_string_time_format);
        SimpleDateFormat formatter = new SimpleDateFormat(formatPattern);
        
        String formatTime = "";
        Date time = null;
        try {
            // A string that does not match the input pattern makes the whole result an empty
            // string.
            time = formatter.parse(strTime);      
        } catch (ParseException e) {
            return formatTime;
        }
        
        // Today is checked before the year and shows only the label, with no clock time; a time
        // from last month, for example, fails this test and then passes isThisYear.
        if (isToday(time)) {
            formatTime = ResourceUtils.getString(R.string.setting_feelback_string_today);
        } else {
            if (isThisYear(time)) {
            	formatPattern = ResourceUtils.getString(R.string.setting_feelback_string_time_no_year);
            } else {
            	formatPattern = ResourceUtils.getString(R.string.setting_feelback_string_time);
            }
            formatter = new SimpleDateFormat(formatPattern);
            formatTime = formatter.format(time);
        }
        return formatTime;
    }
    
    public static boolean isToday(Date date) {
        Calendar createTime = Calendar.getInstance();
        createTime.setTime(date);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MINUTE, 0);
        // Compares with this day's midnight, with milliseconds left at their current value, so any
        // later time, even a future one, counts as today.
        return createTime.after(today);
    }
    
    public static boolean isThisYear(Date date) {
        Calendar createTime = Calendar.getInstance();
        createTime.setTime(date);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.MONTH, Calendar.JANUARY);
        today.set(Calendar.DATE, 1);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MINUTE, 0);
        return createTime.after(today);
    }
}
