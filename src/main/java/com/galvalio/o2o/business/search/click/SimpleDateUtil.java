/*
 * Converts between millis, Date and String, building a new SimpleDateFormat on every call.
 * Normalizing formats millis with a pattern and parses the text back, which drops any fields the
 * pattern leaves out. For example, with yyyy-MM-dd a time of 15:30 becomes midnight of that day in
 * the default time zone.
 */
package com.galvalio.o2o.business.search.click;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SimpleDateUtil {

    public static String normalizeMillis(long millis, String format) throws ParseException {
        Date date = normalizeDate(millis, format);
        return formatDate(date, format);
    }

    public static Date normalizeDate(long millis, String format) throws ParseException {
        Date date = new Date(millis);
        String dateString = formatDate(date, format);
        // This throws ParseException if the pattern's output cannot be parsed back by the same
        // pattern.
        return parseDate(dateString, format);
    }

    public static Date parseDate(String date, String format) throws ParseException {
        SimpleDateFormat parser = new SimpleDateFormat(format);
        return parser.parse(date);
    }

    public static String formatDate(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }
}
