/*
 * Re-renders a date string from one SimpleDateFormat pattern into another, returning a
 * caller-supplied fallback text when it cannot.
 */
package com.dalvonor.kuaiqian.framework.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {


    /**
     * Both formats use the default locale and time zone. Any null argument or a parse failure
     * returns errorTip, with a null or empty errorTip normalized to "", so the result is never
     * null.
     */
    public static String convertDate(String dateTime, String srcPattern, String dstPattern, String errorTip) {

        if (dateTime != null && srcPattern != null && dstPattern != null) {
            SimpleDateFormat srcFormat = new SimpleDateFormat(srcPattern);
            SimpleDateFormat dstFormat = new SimpleDateFormat(dstPattern);
            Date date;
            try {
                date = srcFormat.parse(dateTime);
            } catch (Exception e) {
                ErrorLogger.logException(e);
                if (TextUtils.isEmpty(errorTip)) {
                    errorTip = "";
                }
                return errorTip;
            }
            return dstFormat.format(date);
        }
        if (TextUtils.isEmpty(errorTip)) {
            errorTip = "";
        }
        return errorTip;
    }

    public static String convertDate(String dateTime, String srcPattern, String dstPattern) {
        return convertDate(dateTime, srcPattern, dstPattern, "");
    }
}
