/*
 * Turns a record time into a label. Within the last three days it shows today, yesterday or the
 * day before yesterday with a padded clock from string resources; otherwise it shows a full
 * yyyy-MM-dd HH:mm:ss date. formatTimeMillis only wraps millis in a Date first.
 */
package com.galvalio.ps.sub.lifepayment.util;

import com.galvalio.ps.R;
import com.mirero.base.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PaymentTimeFormatter {

    public static String formatTimeMillis(long timeMillis) {
        return formatRecordTime(new Date(timeMillis));
    }
    
    public static String formatRecordTime(Date queryDate) {
        // 获取天、小时、分钟、秒
        Calendar queryCalendar = Calendar.getInstance();
        queryCalendar.setTime(queryDate);
        
        int queryDay = queryCalendar.get(Calendar.DATE);
        int queryHour = queryCalendar.get(Calendar.HOUR_OF_DAY);
        int queryMinute = queryCalendar.get(Calendar.MINUTE);
        int querySecond = queryCalendar.get(Calendar.SECOND);
        long queryMillis = queryDate.getTime();
        
        long nowMillis = System.currentTimeMillis();
        Date tempDate = new Date(nowMillis);
        
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.setTime(tempDate);
        int nowDay = tempCalendar.get(Calendar.DATE);
        
        // Counts whole 24-hour periods, truncated toward zero. A time up to a day ahead also gives
        // 0 and shows as today if its date number matches.
        long delta = (nowMillis - queryMillis) / (1000 * 60 * 60 * 24);
        
        // 只有三天以内的记录才按天数差显示，避免跨月时日期号相同被误判
        if (delta >= 0 && delta <= 2) {
            // 前天 xx:xx:xx
            int dayOffset = nowDay - queryDay;
            // Example: now the 3rd at 10:00 and a record on the 1st at 23:00. That is 35 hours, so
            // delta is 1; the date numbers differ by 2, so the day-before-yesterday label is used.
            if (dayOffset == 2) {
                return ResourceUtils.getString(R.string.life_payment_record_time_the_day_before_yesterday,
                        padTwoDigits(queryHour), padTwoDigits(queryMinute), padTwoDigits(querySecond));
            }
            // 昨日：xx:xx:xx
            else if (dayOffset == 1) {
                return ResourceUtils.getString(R.string.life_payment_record_time_yesterday,
                        padTwoDigits(queryHour), padTwoDigits(queryMinute), padTwoDigits(querySecond));
            }
            // 今日：xx:xx:xx
            else if (dayOffset == 0) {
                return ResourceUtils.getString(R.string.life_payment_record_time_today,
                        padTwoDigits(queryHour), padTwoDigits(queryMinute), padTwoDigits(querySecond));
            }
            // yyyy-MM-dd HH:mm:ss
            else {
                // Example: now the 1st at 08:00 and a record on the 31st at 20:00. Delta is 0 but
                // the offset is -30, so the full date is shown.
                return formatDate(queryDate, "yyyy-MM-dd HH:mm:ss");
            }
        } else {
            // yyyy-MM-dd HH:mm:ss
            return formatDate(queryDate, "yyyy-MM-dd HH:mm:ss");
        }
        
    }
    
    public static String formatDate(Date date, String format) {
        // A new SimpleDateFormat per call avoids sharing a non-thread-safe instance; it uses the
        // default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    public static String padTwoDigits(int digit) {
        // Example: 7 becomes "07", and 42 stays "42".
        return digit < 10 ? "0" + digit : "" + digit;
    }
}
