/*
 * Parses numbers leniently: a null or malformed string yields a default value (zero in the
 * one-argument forms) instead of throwing NumberFormatException.
 */
package com.galvalio.ps.common.util;

public class NumberParser {

    public static int parseInt(String value) {
        return parseInt(value, 0);
    }

    /**
     * Out-of-range input such as "2147483648" and padded input such as " 5" both throw inside
     * Integer.parseInt, so both return defaultValue.
     */
    public static int parseInt(String value, int defaultValue) {
        try {
            if (value != null) {
                return Integer.parseInt(value);
            }
        } catch (NumberFormatException e) {
            // ignore
        }
        return defaultValue;
    }

    public static long parseLong(String value) {
        return parseLong(value, 0L);
    }

    /**
     * Same rule at long range: "9223372036854775808" overflows and returns defaultValue.
     */
    public static long parseLong(String value, long defaultValue) {
        try {
            if (value != null) {
                return Long.parseLong(value);
            }
        } catch (NumberFormatException e) {
            // ignore
        }
        return defaultValue;
    }

    public static float parseFloat(String value) {
        return parseFloat(value, 0f);
    }

    /**
     * Float.parseFloat trims whitespace and accepts "NaN" and exponents, so " 1e50 " returns
     * Infinity rather than defaultValue.
     */
    public static float parseFloat(String value, float defaultValue) {
        try {
            if (value != null) {
                return Float.parseFloat(value);
            }
        } catch (NumberFormatException e) {
            // ignore
        }
        return defaultValue;
    }

    public static double parseDouble(String value) {
        // The int literal 0 widens to 0.0.
        return parseDouble(value, 0);
    }

    public static double parseDouble(String value, double defaultValue) {
        try {
            if (value != null) {
                return Double.parseDouble(value);
            }
        } catch (NumberFormatException e) {
            // ignore
        }
        return defaultValue;
    }

}
