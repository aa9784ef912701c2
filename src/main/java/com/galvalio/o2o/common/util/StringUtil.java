package com.galvalio.o2o.common.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Map;

/**
 * String helpers for amounts, card numbers and request signing.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * The text that is signed for a request: "key=value" pairs joined by "&amp;" in the map's
     * order (a TreeMap gives them sorted by key); entries without a value are left out.
     */
    public static String getSighStr(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        if (params == null) {
            return builder.toString();
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }

    /**
     * The amount with exactly two decimals, rounded half up, e.g. 12.5 gives "12.50".
     */
    public static String formatScale2Decimal(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * str with separator put after every length characters, e.g. ("12345678", 4, " ") gives
     * "1234 5678".
     */
    public static String getStrBySpitCharactor(String str, int length, String separator) {
        if (TextUtils.isEmpty(str) || length <= 0) {
            return str;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i += length) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(str, i, Math.min(i + length, str.length()));
        }
        return builder.toString();
    }

    /**
     * The whole part of a decimal number text, e.g. "20.5" gives 20; defaultValue when it is not
     * a number.
     */
    public static int getIntFromFloatString(String str, int defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return (int) Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float getFloatFromString(String str, float defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Only the digits of str, e.g. "400-123-4567" gives "4001234567".
     */
    public static String getNumsFromStr(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
