/*
 * Holds date formats and weekday names loaded from string resources, so each instance is bound to
 * the Context it was built with. Every format uses Locale.CHINA with a pattern taken from
 * resources. A static helper turns a hyphenated year-month-day string into a Calendar.
 */
package com.galvalio.o2o.ffcommon.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.galvalio.o2ocommon.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期转换工具类
 */
public class TimeFormatUtil {

    private Resources resources;
    
    /**
     * Full and short weekday names, read from two string arrays in the constructor.
     */
    private String[] weekdayNames;
    private String[] weekdayNamesShort;

    private DateFormat timeHmFormat;
    private DateFormat monthDayFormat;
    private DateFormat monthDayHmFormat;
    private DateFormat dateFormat;
    private DateFormat dateFormat2;
    private DateFormat dateFormat3;
    private DateFormat dateFormat7;
    private DateFormat dateTimeFormat;
    private DateFormat dateTimeFormat2;

    public enum Type {
        Activity,// 上新时间显示类型
        Coupon,// 优惠券到期时间显示类型
        ShowsCoupon,// 优惠券列表（新）有效期
        ShowsCouponOrder,// 演出优惠券清单有效期
        Deal,// 抵用券有效期显示类型
        Message// 消息中心，订单列表
    }

    public TimeFormatUtil(Context context) {
        // The patterns live in string resources, so changing a displayed format means editing the
        // resource, not this class.
        resources = context.getResources();
        weekdayNames = resources.getStringArray(R.array.day_of_week);
        weekdayNamesShort = resources.getStringArray(R.array.day_of_week2);

        timeHmFormat = new SimpleDateFormat(
                resources.getString(R.string.date_format_hhmm), Locale.CHINA);
        monthDayFormat = new SimpleDateFormat(
                resources.getString(R.string.date_format_mmdd), Locale.CHINA);
        monthDayHmFormat = new SimpleDateFormat(
                resources.getString(R.string.date_format_mmddhhmm), Locale.CHINA);
        dateFormat = new SimpleDateFormat(
                resources.getString(R.string.date_format_yyyymmdd), Locale.CHINA);
        dateFormat2 = new SimpleDateFormat(
                resources.getString(R.string.date_format_yyyymmdd2), Locale.CHINA);
        dateFormat3 = new SimpleDateFormat(
                resources.getString(R.string.date_format_yyyymmdd3), Locale.CHINA);
        dateFormat7 = new SimpleDateFormat(
                resources.getString(R.string.date_format_yyyymmdd7), Locale.CHINA);
        dateTimeFormat = new SimpleDateFormat(
                resources.getString(R.string.date_format_yyyymmddhhmm), Locale.CHINA);
        dateTimeFormat2 = new SimpleDateFormat(
                resources.getString(R.string.date_format_yyyymmddhhmm2), Locale.CHINA);
    }

    public String formatDate(long timeSpace) {
        // timeSpace is an epoch time in milliseconds; DateFormat.format accepts the boxed Long as
        // a Number.
        return dateFormat2.format(timeSpace);
    }

   
    /**
     * Expects exactly three hyphen-separated numbers, year-month-day. The month is 1-based in the
     * text and shifted to Calendar's 0-based field, so "3" becomes index 2, while the time of day
     * keeps the current values. Empty input, or a part count other than three, returns null; a
     * non-numeric part throws NumberFormatException.
     */
    public static Calendar parseCalendar(String expireTimeString) {
        Calendar date = Calendar.getInstance();
        if (!TextUtils.isEmpty(expireTimeString)) {
            String[] times = expireTimeString.split("-");
            if (times.length == 3) {
                date.set(Integer.valueOf(times[0]), Integer.valueOf(times[1])-1, Integer.valueOf(times[2]));
            }
            else {
                date = null;
            }
        }
        else {
            date = null;
        }
        return date;
    }

}
