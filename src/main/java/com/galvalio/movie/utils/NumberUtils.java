/*
 * Conversion helpers that catch every exception and fall back to 0 or an empty string, plus two
 * BigDecimal rounding helpers that use half-up rounding.
 */
package com.galvalio.movie.utils;

import java.math.BigDecimal;

/**
 * 数字类型转换，double round 工具类
 */
public class NumberUtils {

    /**
     * Null or malformed input returns 0, which cannot be told apart from a real "0".
     */
    public static double parseDoubleSafe(String str) {

        double value = 0d;
        try {
            value = Double.parseDouble(str);
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * String.format without a locale uses the default one, so the decimal separator may not be a
     * dot.
     */
    public static String formatTwoDecimals(double value) {

        String text = "";
        try {
            text = String.format("%.2f", value);
        } catch (Exception e) {
        }
        return text;
    }

    public static String formatOneDecimal(double value) {
        String text = "";
        try {
            text = String.format("%.1f", value);
        } catch (Exception e) {

        }
        return text;
    }

    public static int parseIntSafe(String str) {
        int res = 0;
        try {
            res = Integer.parseInt(str);
        } catch (Exception e) {

        }
        return res;
    }

    public static String intToString(int num) {

        String value = "";
        try {
            value = String.valueOf(num);
        } catch (Exception e) {

        }
        return value;

    }

    public static String longToString(long num) {
        String value = "";
        try {
            value = String.valueOf(num);
        } catch (Exception e) {

        }
        return value;
    }

    public static long parseLongSafe(String str) {
        long res = 0;
        try {
            res = Long.parseLong(str);
        } catch (Exception e) {

        }
        return res;
    }

    public static Float parseFloatSafe(String str) {
        float res = 0;
        try {
            res = Float.parseFloat(str);
        } catch (Exception e) {

        }
        return res;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so 1.005, which is stored as slightly
     * less, rounds to 1.0 rather than 1.01.
     */
    public static double roundTwoDecimals(double val) {
        BigDecimal decimal = new BigDecimal(val);
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Rounds half up to a whole number, so "2.5" gives 3.0. Unlike the parse helpers, a null or
     * malformed string throws.
     */
    public static Float roundToFloat(String val) {
        BigDecimal result = new BigDecimal(val);
        return result.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
