package com.mirero.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.mirero.base.config.AppContextHolder;

import java.util.Collection;
import java.util.Locale;

/**
 * Reads strings and string arrays from the application's resources, and formats numbers to a
 * fixed count of decimals.
 */
public class ResourceUtils {

    private static Context context() {
        return AppContextHolder.getContext();
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    public static String getString(int resId, Object... args) {
        return getFormattedString(resId, args);
    }

    /**
     * Formats the string resource with the arguments, like Context.getString(int, Object...).
     */
    public static String getFormattedString(int resId, Object... args) {
        return context().getString(resId, args);
    }

    public static String formatString(int resId, Object... args) {
        return getFormattedString(resId, args);
    }

    public static String getFormatString(int resId, Object... args) {
        return getFormattedString(resId, args);
    }

    public static String sString(int resId, Object... args) {
        return getFormattedString(resId, args);
    }

    public static String[] getStringArray(int resId) {
        return context().getResources().getStringArray(resId);
    }

    /**
     * Formats the value with exactly the given count of decimals, rounding half up: (2, 5.0)
     * gives "5.00", (1, 1.2345) gives "1.2".
     */
    public static String formatDecimal(int decimals, double value) {
        if (decimals < 0) {
            decimals = 0;
        }
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    public static String formatNumber(int decimals, double value) {
        return formatDecimal(decimals, value);
    }

    public static String formatAmount(int decimals, double value) {
        return formatDecimal(decimals, value);
    }

    public static String formatDouble(int decimals, double value) {
        return formatDecimal(decimals, value);
    }

    public static String formatFloat(int decimals, double value) {
        return formatDecimal(decimals, value);
    }

    public static String format(int decimals, double value) {
        return formatDecimal(decimals, value);
    }

    /**
     * Returns the map as JSON object text, or "" for a null map.
     */
    public static String getString(java.util.Map<String, String> values) {
        return values == null ? "" : new org.json.JSONObject(values).toString();
    }

    /**
     * Returns the text with surrounding blanks removed, or "" for null.
     */
    public static String convert(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * Removes HTML tags and line breaks from the text and trims it. Null gives "".
     */
    public static String filterText(String text) {
        if (text == null) {
            return "";
        }
        String result = text.replaceAll("<[^>]*>", "");
        result = result.replaceAll("[\\r\\n\\t]+", " ");
        return result.trim();
    }

    /**
     * Joins the items' string values with the separator. Null or empty gives "".
     */
    public static String join(Collection<?> items, String separator) {
        if (items == null || items.isEmpty()) {
            return "";
        }
        return TextUtils.join(separator, items);
    }
}
