/*
 * Helpers for order screens: a digit-only check, a day count between two date-time strings, and
 * enums that pair list tabs with the orderStatus values used by order list requests.
 */
package com.galvalio.o2o.business.order.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public class OrderUtils {

    public static String showStatusKey = "show_status";

    /**
     * An empty string returns true, because the pattern allows zero digits. A sign or decimal
     * point gives false.
     */
    public static boolean isNumeric(String s) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(s).matches();
    }

    public static int daysBetween(String startdate, String endDate) {

        // Both strings must match the yyyy-MM-dd hh:mm pattern. Only the day of year of each date
        // is compared, not the year.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm");
        Date date_start = null;
        Date date_end = null;
        try {
            date_start = sdf.parse(startdate);
            date_end = sdf.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal_start = Calendar.getInstance();
        cal_start.setTime(date_start);
        int year_s = cal_start.get(Calendar.DAY_OF_YEAR);
        int max = cal_start.getActualMaximum(Calendar.DAY_OF_YEAR);

        Calendar cal_end = Calendar.getInstance();
        cal_end.setTime(date_end);
        int year_e = cal_end.get(Calendar.DAY_OF_YEAR);
        int days = 0;
        // When the end's day of year is smaller, the span wraps into the next year. For example,
        // start day 360 of a 365-day year and end day 5 give 365 - 360 + 5 = 10. Otherwise, start
        // day 10 and end day 15 give 5.
        if (year_s > year_e) {
            days = max - year_s + year_e;
        } else {
            days = year_e - year_s;
        }
        return days;
    }


    /**
     * 获取订单列表时候的orderstatus
     */
    public static enum OrderStatus {
        /**
         * ORDERSTATUS_PAYED already holds a three-element JSON array string. The other two
         * constants hold a single status or an empty string.
         */
        ORDERSTATUS_ALL(""), ORDERSTATUS_UNPAY("INITIAL"), ORDERSTATUS_PAYED(
                String.format("[\"%s\", \"%s\", \"%s\"]", "TRADE_FINISHED", "PAY_SUCCESS", "TRADE_SUCCESS"));

        private final String mOrderStatus;

        private OrderStatus(String orderStatus) {
            this.mOrderStatus = orderStatus;
        }

        public String getOrderStatus() {
            return mOrderStatus;
        }
    }

    /**
     * 订单页面列表Tab的几中状态
     */
    public static enum ShowStatus {
        SHOW_ALL, SHOW_UNPAID, SHOW_PAID
    }
}
