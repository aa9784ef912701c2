/*
 * Formats millisecond timestamps into localized dates, validity ranges and time-left text, using
 * day names and date patterns from app resources. The constructor loads the day names and builds
 * each SimpleDateFormat once with Locale.CHINA, and every method then reuses these shared
 * formatter instances. Day comparisons go through getDayFromTime, which moves a timestamp to its
 * local midnight so that differences are taken between midnights rather than arbitrary times of
 * day.
 */
package com.mirero.app.wanhui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import com.mirero.app.wanhui.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeFormatUtil {
    
    /**
     * Selects the formatting rules. Activity adds weekday names to ranges, Coupon and Deal always
     * use month and day, and Message shows a time of day for today's timestamps.
     */
    public static enum Type{
        Activity,//活动
        Coupon,//优惠卷
        Deal,//团单
        Message,//消息
    }
    
    /**
     * Largest number of days ahead for which getTicketSurplus still reports days left.
     */
    private static final int FROM_THE_END_OF_TIME = 3;
    /**
     * Day window used with Message in formatDate; within it, only a difference of zero actually
     * returns a time of day.
     */
    private static final int DAY_RANGE = 2;
    private static final String SPACE_STR = " ";
    
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so position 0 is used for Sunday.
     */
    private String[] mDayOfWeek;
    
    private DateFormat mFormatHHMM;
    private DateFormat mFormatMMDD;
    private DateFormat mFormatMMDDHHMM; 
    private DateFormat mFormatYYYYMMDD;
    private DateFormat mFormatYYYYMMDD2;
    private DateFormat mFormatYYYYMMDDHHMM;
    private DateFormat mFormatYYYYMMDDHHMM2;
    
    private Resources mResources;
    
    public TimeFormatUtil(Context context) {
        mResources = context.getResources();
        mDayOfWeek = mResources.getStringArray(R.array.day_of_week);
        mFormatHHMM = new SimpleDateFormat(mResources.getString(R.string.date_format_hhmm),Locale.CHINA);
        mFormatMMDD = new SimpleDateFormat(mResources.getString(R.string.date_format_mmdd),Locale.CHINA);
        mFormatMMDDHHMM = new SimpleDateFormat(mResources.getString(R.string.date_format_mmddhhmm),Locale.CHINA);
        mFormatYYYYMMDD = new SimpleDateFormat(mResources.getString(R.string.date_format_yyyymmdd),Locale.CHINA);
        mFormatYYYYMMDD2 = new SimpleDateFormat(mResources.getString(R.string.date_format_yyyymmdd2),Locale.CHINA);
        mFormatYYYYMMDDHHMM = new SimpleDateFormat(mResources.getString(R.string.date_format_yyyymmddhhmm),Locale.CHINA);
        mFormatYYYYMMDDHHMM2 = new SimpleDateFormat(mResources.getString(R.string.date_format_yyyymmddhhmm2),Locale.CHINA);
    }
    
    /**
     * 获取时间段格式化显示
     * @param startTime
     * @param endTime
     * @param type
     * @return
     */
    public String getTimeRange(long startTime,long endTime,Type type){
        // Stays empty for Message, because no case below handles that type.
        String timeRangePost = "";
        
        Calendar calendar=Calendar.getInstance();
        
        // A single Calendar is reused, so the start fields must be read before it is reset to the
        // end time.
        calendar.setTimeInMillis(startTime);
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH);
        int startDAY = calendar.get(Calendar.DAY_OF_MONTH);
        int startDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        
        calendar.setTimeInMillis(endTime);
        int endYear = calendar.get(Calendar.YEAR);
        int endMonth = calendar.get(Calendar.MONTH);
        int endDAY = calendar.get(Calendar.DAY_OF_MONTH);
        int endDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        
        switch(type){
            case Activity:
                String startTimeDetailAc = getDateMMDD(startTime)+SPACE_STR+getDayOfWeek(startDayOfWeek);
                // When start and end fall on the same calendar day, the single-date format is used
                // with only the start text.
                if (startYear == endYear && startMonth == endMonth && startDAY == endDAY) {
                    timeRangePost = mResources.getString(R.string.vaild_the_same_time_format,startTimeDetailAc);
                } else {
                    String endTimeDetailAc = getDateMMDD(endTime)+SPACE_STR+getDayOfWeek(endDayOfWeek);
                    timeRangePost = mResources.getString(R.string.vaild_time_format,startTimeDetailAc,endTimeDetailAc);
                }
                break;
                
            case Coupon:
            case Deal:
                String startTimeDetail = getDateMMDD(startTime);
                if (startYear == endYear && startMonth == endMonth && startDAY == endDAY) {
                    timeRangePost = mResources.getString(R.string.vaild_the_same_time_format,startTimeDetail);
                } else {
                    String endTimeDetail = getDateMMDD(endTime);
                    timeRangePost = mResources.getString(R.string.vaild_time_format,startTimeDetail,endTimeDetail);
                }
                break;
        }
        return timeRangePost;
    }

    /**
     * 结束时间距离今天的天数在1到3天内返回剩余天数，当天返回今日到期，否则返回空
     * @param endTime
     * @return
     */
    public String getTicketSurplus(long endTime){
        String ticketSurplus = "";
        // Both times are moved to midnight first, so an end time late tomorrow still gives 1.
        // Periods 1 to 3 report days left, 0 means due today, and past or later dates give an
        // empty string.
        long period = (getDayFromTime(endTime)-getDayFromTime(System.currentTimeMillis()))/(DateUtils.DAY_IN_MILLIS);
        if(period > 0 && period <= FROM_THE_END_OF_TIME){
            ticketSurplus = mResources.getString(R.string.from_the_end_of_time, period);
        }else if(period == 0){
            ticketSurplus = mResources.getString(R.string.due_today);
        }
        return ticketSurplus;
    }
    
    /**
     * 获取离截至时间所剩余的时间。
     * 只保留前两个信息，
     * 如：有1天3小时40分钟即获取：
     * 还剩：1天3小时
     * 如果：小于1小时了，还有：40分钟
     * 小于1分钟，返回已结束。
     * @param deadTime
     * @return
     */
    public String getSurplus(long deadTime){
        long nowTime = System.currentTimeMillis();
        String str = "";
        // Continues only when the deadline lies in a later clock minute than now; otherwise the
        // closed text is returned.
        if(deadTime/DateUtils.MINUTE_IN_MILLIS > nowTime/DateUtils.MINUTE_IN_MILLIS){
            // The clock is read again here, so the remainder is measured from this moment rather
            // than from nowTime.
            deadTime = deadTime- System.currentTimeMillis();
            // For example, 1 day 3 hours 40 minutes left gives day 1, hour 3 and minute 40. Only
            // day and hour are shown then, and hours with minutes are shown when no whole day
            // remains.
            long day  = deadTime/(DateUtils.DAY_IN_MILLIS);
            long hour = (deadTime%(DateUtils.DAY_IN_MILLIS))/DateUtils.HOUR_IN_MILLIS;
            long minute = (deadTime%(DateUtils.HOUR_IN_MILLIS))/DateUtils.MINUTE_IN_MILLIS;
            if(day>0){
                str = mResources.getString(R.string.deal_surplus_time_format_dh,day,hour);
            }else if(hour>0){
                str = mResources.getString(R.string.deal_surplus_time_format_hm,hour,minute);
            }else if(minute>0){
                str = mResources.getString(R.string.deal_surplus_time_format_m,minute);
            }else{
                str = mResources.getString(R.string.activity_status_closed);
            }
             } else {
            str = mResources.getString(R.string.activity_status_closed);
        }
        return str;
    }
    
    /**
     * 将13位时间戳格式化为时间天。
     * 如果为0,返回空。
     * 消息类型且为当天，则返回时间：时分
     * 优惠券、团单或今年内的日期，则返回日期：月日
     * 否则返回日期：年月日
     * @param time  13位时间戳格式
     * @return 
     */
    public String formatDate(long time,Type type){
        //如果内容为空
        if(time == 0){
            return "";
        }
        long now = System.currentTimeMillis();
        long timeDate = getDayFromTime(time);
        long nowDate = getDayFromTime(now);
        // Days from today to the given date, negative for past dates.
        int days = (int)((timeDate - nowDate)/DateUtils.DAY_IN_MILLIS);
        // A Message from today returns hours and minutes; other Message dates within the range
        // fall through to the year check below.
        if(Math.abs(days)<=DAY_RANGE && Type.Message == type){
            if (days == 0) {
                return getDateHHMM(time);
            }
        }
        if(Type.Coupon == type || Type.Deal == type){
            return getDateMMDD(time);
        }
        
        // Remaining cases compare calendar years: the same year gives month and day, otherwise the
        // full year, month and day.
        Calendar calendar=Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int timeYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(now);
        int nowYear = calendar.get(Calendar.YEAR);
        if(timeYear==nowYear){
            return getDateMMDD(time);
        } else {
            return getDateAll(time);
        }
    }
    
    /**
     * 获取指定时间的零时时间。
     * @param time 13位时间
     * @return 如2011--06-08 13:55  ->  2011-06-08 00:00:00
     */
    private long getDayFromTime(long time){
        // clear() resets the time fields before the date is set, so the result is that day's local
        // midnight in the default time zone.
        Calendar calendar=Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int y = calendar.get(Calendar.YEAR);
        int m =calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.clear();
        calendar.set(y, m, d);
        return calendar.getTimeInMillis();
    }
    
    /**
     * 获取星期几
     * @param time
     * @return
     */
    public   String getDayOfWeek(long time){
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, hence the minus one.
        int day = c.get(Calendar.DAY_OF_WEEK);
        return  mDayOfWeek[day-1];
    }
    
    /**
     * 获取星期几
     * @param dayOfWeek
     * @return
     */
    private  String getDayOfWeek(int dayOfWeek) {
        // getTimeRange passes an int, so this overload is chosen instead of the long one, which
        // would treat the value as a timestamp.
        return  mDayOfWeek[dayOfWeek-1];
    }
    
    public String getDateHHMM(long time){
        return mFormatHHMM.format(time);
    }
    
    public String getDateMMDD(long time){
        return mFormatMMDD.format(time);
    }
    
    public String getDataMMDDHHMM(long time){
        return mFormatMMDDHHMM.format(time);
    }
    
    private String getDateAll(long time){
        return mFormatYYYYMMDD.format(time);
    }

    public String getDateYYMMDDHHMM(long time){
        return mFormatYYYYMMDDHHMM.format(time);
    }

    public String getDateYYMMDDHHMM2(long time){
        return mFormatYYYYMMDDHHMM2.format(time);
    }
    
    public String getmDateYYYYMMDD2(long time){
        return mFormatYYYYMMDD2.format(time);
    }    

}
