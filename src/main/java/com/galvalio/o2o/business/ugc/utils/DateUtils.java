/*
 * Parses a date string into epoch milliseconds with a SimpleDateFormat pattern in the default
 * locale, using "yyyy.MM.dd HH:mm" when the pattern is null or empty.
 */
package com.galvalio.o2o.business.ugc.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {
    
    public static long parseToMillis(String dateStr,String format) {
        if (TextUtils.isEmpty(format)) {//默认
            format = "yyyy.MM.dd HH:mm";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        // Stays 0 when parsing fails, so 0 is also the error result.
        long resultTime = 0;
        try {
            resultTime = simpleDateFormat.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return resultTime;
    }
}
