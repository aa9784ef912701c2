package com.galvalio.basecore.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String checks and conversions: phone numbers, name characters, urls in text, escapes.
 */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern URL = Pattern.compile("(https?://|www\\.)[^\\s]+",
            Pattern.CASE_INSENSITIVE);
    /** Letters, digits, underscore and CJK ideographs. */
    private static final Pattern VALID_CHARACTERS = Pattern.compile("^[\\w\\u4e00-\\u9fa5]+$");
    /** As VALID_CHARACTERS, plus '-'. */
    private static final Pattern VALID_NICKNAME_CHARACTERS = Pattern.compile("^[\\w\\-\\u4e00-\\u9fa5]+$");

    /**
     * True for an 11-digit mainland mobile number starting with 1 (spaces and dashes ignored).
     */
    public static boolean isMobileNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        return MOBILE.matcher(number.replace(" ", "").replace("-", "")).matches();
    }

    /**
     * The number with its middle digits masked, e.g. "13812345678" gives "138****5678". Numbers
     * shorter than 8 characters are returned unchanged; null gives "".
     */
    public static String getMobileNumber(String number) {
        if (number == null) {
            return "";
        }
        String trimmed = number.trim();
        if (trimmed.length() < 8) {
            return trimmed;
        }
        int end = trimmed.length() - 4;
        StringBuilder masked = new StringBuilder(trimmed.substring(0, 3));
        for (int i = 3; i < end; i++) {
            masked.append('*');
        }
        return masked.append(trimmed.substring(end)).toString();
    }

    /**
     * True when the first character is an ASCII letter.
     */
    public static boolean isLetter(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        char c = text.charAt(0);
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    public static boolean isValidCharacter(String text) {
        return !TextUtils.isEmpty(text) && VALID_CHARACTERS.matcher(text).matches();
    }

    public static boolean isValidNickNameCharacter(String text) {
        return !TextUtils.isEmpty(text) && VALID_NICKNAME_CHARACTERS.matcher(text).matches();
    }

    public static boolean isStartWithNumber(String text) {
        return !TextUtils.isEmpty(text) && Character.isDigit(text.charAt(0));
    }

    /**
     * The first http(s) or www address in text, or null when there is none.
     */
    public static String getUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Matcher matcher = URL.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }

    /**
     * Shows text in view with the characters from start (inclusive) to end (exclusive) struck
     * through; the range is clipped to the text.
     */
    public static void setStrikethrough(TextView view, int start, int end, String text) {
        if (view == null || text == null) {
            return;
        }
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StrikethroughSpan(), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }

    /**
     * Decodes %XX and %uXXXX escapes (as JavaScript's unescape does); other text is kept.
     */
    public static String unescape(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '%') {
                if (i + 5 < text.length() && text.charAt(i + 1) == 'u' && isHex(text, i + 2, 4)) {
                    out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                }
                if (i + 2 < text.length() && isHex(text, i + 1, 2)) {
                    out.append((char) Integer.parseInt(text.substring(i + 1, i + 3), 16));
                    i += 3;
                    continue;
                }
            }
            out.append(c);
            i++;
        }
        return out.toString();
    }

    private static boolean isHex(String text, int start, int count) {
        if (start + count > text.length()) {
            return false;
        }
        for (int i = start; i < start + count; i++) {
            if (Character.digit(text.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
