/*
 * Stores a day-start timestamp under a preference key and later checks whether the current time
 * falls within 24 hours of it. saveTodayStart must run first for a key, or isWithinDay returns
 * false.
 */
package com.galvalio.o2o.business.smartlife.utils;

import com.galvalio.basecore.AppPrefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 每日记录时间，（每日只是很粗略的记一下，不要求很精准）
 *
 */
public class DailyTimeUtil {

    /**
     * 判断时间是否在当天内。
     *
     * @param key key
     * @return 当前时间是否在每日时间 saveTodayStart 所记录的时间后24小时内。
     */
    public static boolean isWithinDay(String key) {
        boolean withinDay = false;

        long dayLimit = AppPrefs.getLong(key, -1L);
        // A missing key yields -1, so nothing saved counts as not within a day.
        if (dayLimit >= 0) {
            long currTime = System.currentTimeMillis();
            // 判断当前日期是否在日期+1天范围内
            if (currTime >= dayLimit && currTime <= dayLimit + 86400000) {
                withinDay = true;
            }
        }
        return withinDay;
    }

    /**
     * 在AppPrefs中保存“当天开始的时间”，0时0分0秒
     *
     * @param key key
     */
    public static void saveTodayStart(String key) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String current = dateFormat.format(new Date());
        String currTodayStart = current + " 00:00:00:00";

        try {
            // parse reads only the leading yyyy-MM-dd part, so the appended time text is ignored
            // and the result is midnight of today in the default time zone.
            long currTodayStartTime = dateFormat.parse(currTodayStart).getTime();
            // Only a positive time is stored; a parse failure leaves any earlier value in place.
            if (currTodayStartTime > 0) {
                AppPrefs.putLong(key, currTodayStartTime);
            }
        } catch (ParseException e) {
        }
    }
}
