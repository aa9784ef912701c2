/*
 * Converts date strings between patterns and expands a yyyyMM range into per-year month lists for
 * a filter menu. buildMonthFilters parses both ends with toCalendar, then walks the years and
 * calls fillMonths to add two-digit month codes for each one. Unparseable input never throws:
 * conversions return null and an unusable range gives an empty list.
 */
package com.galvalio.ps.sub.busqrcode.format;

import android.text.TextUtils;

import com.galvalio.ps.sub.busqrcode.model.BusQrcodeMenuFilterModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BusQrcodeDateUtil {

    /**
     * Delegates to convertDateFormat with an empty source pattern, so the same 14-character and
     * null-on-failure rules apply.
     */
    public static String formatDate(String date, String dateFormat) {
        return convertDateFormat(date, dateFormat, "");
    }

    /**
     * Only strings of exactly 14 characters are parsed. Anything else, or any exception from
     * building either pattern or from parsing, returns null, so callers must null-check the
     * result.
     */
    public static String convertDateFormat(String dateString, String newFormat, String oldFormat) {
        String newDateStr = null;
        if (TextUtils.isEmpty(dateString) || dateString.length() != 14) {
            return newDateStr;
        }

        try {
            SimpleDateFormat oldSdf = new SimpleDateFormat(oldFormat);
            SimpleDateFormat newSdf = new SimpleDateFormat(newFormat);
            newDateStr = newSdf.format(oldSdf.parse(dateString));
        } catch (Exception e) {
            // 格式无效或解析失败时返回 null
        }

        return newDateStr;
    }


    public static List<BusQrcodeMenuFilterModel> buildMonthFilters(String fromDateStr, String toDateStr) {
        Calendar fromCalendar = toCalendar(fromDateStr);
        Calendar toCalendar = toCalendar(toDateStr);
        List<BusQrcodeMenuFilterModel> monthStrings = new ArrayList<>();
        if (fromCalendar == null || toCalendar == null) {
            return monthStrings;
        }

        // Calendar.MONTH is zero-based, hence the plus one. For 202311 to 202502 the loop yields
        // 2023 with 11 and 12, 2024 with 01 to 12, and 2025 with 01 and 02. For 202305 to 202303
        // in one year the check fails and the list stays empty.
        int startYear = fromCalendar.get(Calendar.YEAR);
        int startMonth = fromCalendar.get(Calendar.MONTH) + 1;
        int endYear = toCalendar.get(Calendar.YEAR);
        int endMonth = toCalendar.get(Calendar.MONTH) + 1;
        if (endYear > startYear || endMonth >= startMonth) {
            for (int i = startYear; i <= endYear; i++) {
                BusQrcodeMenuFilterModel menuMonthModel = new BusQrcodeMenuFilterModel();
                menuMonthModel.setYearCode(String.valueOf(i));
                List<BusQrcodeMenuFilterModel.MonthStamp> months = new ArrayList<>();
                if (startYear == endYear) {
                    fillMonths(startMonth, endMonth, menuMonthModel, months);
                } else if (startYear == i) {
                    fillMonths(startMonth, 12, menuMonthModel, months);
                } else if (endYear == i) {
                    fillMonths(1, endMonth, menuMonthModel, months);
                } else {
                    fillMonths(1, 12, menuMonthModel, months);
                }

                monthStrings.add(menuMonthModel);
            }
        }
        return monthStrings;
    }

    /**
     * Month codes are zero-padded to two digits, so 3 becomes 03. The filled list is then attached
     * to the model, replacing any months it held.
     */
    private static void fillMonths(int startMonth, int endMonth,
                                   BusQrcodeMenuFilterModel menuMonthModel,
                                   List<BusQrcodeMenuFilterModel.MonthStamp> months) {
        for (int i = startMonth; i <= endMonth; i++) {
            BusQrcodeMenuFilterModel.MonthStamp monthStamp = new BusQrcodeMenuFilterModel.MonthStamp();
            if (i < 10) {
                monthStamp.setMonthCode("0" + i);
            } else {
                monthStamp.setMonthCode(String.valueOf(i));
            }
            months.add(monthStamp);
        }
        menuMonthModel.setMonths(months);
    }

    /**
     * Requires exactly six characters in yyyyMM form; shorter or longer input, or a parse failure,
     * returns null.
     */
    private static Calendar toCalendar(String monthStr) {
        Calendar calendar = null;
        if (TextUtils.isEmpty(monthStr) || monthStr.length() != 6) {
            return calendar;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        try {
            Date date = format.parse(monthStr);
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        } catch (ParseException e) {
            // 解析失败时返回 null
        }
        return calendar;
    }
}
