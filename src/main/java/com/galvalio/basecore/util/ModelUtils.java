package com.galvalio.basecore.util;

import android.text.TextUtils;

/**
 * Reads numbers from model strings, with a default for null, empty or malformed values.
 */
public class ModelUtils {

    public static long stringToLong(String value, long defValue) {
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return defValue;
            }
        }
    }

    public static double stringToDouble(String value, double defValue) {
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
