package com.galvalio.o2o.business.trade.utils;

/**
 * Parses the string amounts and ids of order results, with a fallback for empty or bad text.
 */
public class NumberUtils {

    public static double toDouble(String value, double defValue) {
        return CoordinateUtils.parseDouble(value, defValue);
    }

    public static long toLong(String value, long defValue) {
        return CoordinateUtils.parseLong(value, defValue);
    }
}
