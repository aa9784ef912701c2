/*
 * Converts a millisecond timestamp string into its month number in the device's default time zone.
 */
package com.galvalio.o2o.business.mycontribution.util;

import java.util.Calendar;
import java.util.Date;

public class MonthUtils {

    public static String toMonth(String createTs) {
        String month = "";
        try {
            Calendar cal = Calendar.getInstance();
            long time = Long.parseLong(createTs);
            Date d = new Date(time);
            cal.setTime(d);
            // Calendar.MONTH is 0-based, so January gives "1"; input that cannot be parsed returns
            // "".
            month += (cal.get(Calendar.MONTH) + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return month;
    }
}
