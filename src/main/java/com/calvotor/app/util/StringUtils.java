package com.calvotor.app.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * String helpers of the cinema screens: masking card and coupon numbers, pattern checks and red
 * HTML text.
 */
public class StringUtils {

    private static final char MASK = '*';

    /**
     * The number with every character but the last keepCount replaced by '*'; numbers no longer
     * than keepCount are returned unchanged, null gives "".
     */
    public static String replaceCardNumber(String number, int keepCount) {
        if (number == null) {
            return "";
        }
        int length = number.length();
        if (keepCount < 0) {
            keepCount = 0;
        }
        if (length <= keepCount) {
            return number;
        }
        StringBuilder masked = new StringBuilder(length);
        for (int i = 0; i < length - keepCount; i++) {
            masked.append(MASK);
        }
        return masked.append(number.substring(length - keepCount)).toString();
    }

    /**
     * True when the whole text matches the regular expression.
     */
    public static boolean pattern(String regex, String text) {
        if (TextUtils.isEmpty(regex) || text == null) {
            return false;
        }
        return Pattern.compile(regex).matcher(text).matches();
    }

    /**
     * The text wrapped in a red font tag, for Html.fromHtml.
     */
    public static String toRedHtmlString(String text) {
        return "<font color=red>" + (text == null ? "" : text) + "</font>";
    }
}
