package com.galvalio.pay.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks and display forms of user input in the pay pages (card numbers, phones, names).
 */
public class InputValidator {

    /** Area code (0 + 2-3 digits, optional "-"), 7-8 digit number, optional extension. */
    private static final Pattern LANDLINE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$");
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private InputValidator() {
    }

    /**
     * Puts separator after every groupSize characters: ("6222021234", 4, " ") -> "6222 0212 34".
     * Null gives "".
     */
    public static String insertSeparator(String text, int groupSize, String separator) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (groupSize <= 0 || separator == null) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length() + text.length() / groupSize * separator.length());
        for (int i = 0; i < text.length(); i++) {
            if (i > 0 && i % groupSize == 0) {
                sb.append(separator);
            }
            sb.append(text.charAt(i));
        }
        return sb.toString();
    }

    public static String formatWithSeparator(String text, int groupSize, String separator) {
        return insertSeparator(text, groupSize, separator);
    }

    public static String formatGrouped(String text, int groupSize, String separator) {
        return insertSeparator(text, groupSize, separator);
    }

    /**
     * Phone number for display: 400/800 numbers as 3-3-4, mobiles as 3-4-4, others unchanged.
     */
    public static String formatPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        String digits = phone.trim();
        if (digits.length() == 10 && (digits.startsWith("400") || digits.startsWith("800"))) {
            return digits.substring(0, 3) + "-" + digits.substring(3, 6) + "-" + digits.substring(6);
        }
        if (MOBILE.matcher(digits).matches()) {
            return digits.substring(0, 3) + "-" + digits.substring(3, 7) + "-" + digits.substring(7);
        }
        return digits;
    }

    public static boolean isLandline(String phone) {
        return !TextUtils.isEmpty(phone) && LANDLINE.matcher(phone.trim()).matches();
    }

    /**
     * 住宅电话: a landline number.
     */
    public static boolean isValidResidencePhone(String phone) {
        return isLandline(phone);
    }

    public static boolean isOverLength(String text, int maxLength) {
        return text != null && text.length() > maxLength;
    }

    /**
     * 13812345678 -> 138****5678; other lengths are returned unchanged.
     */
    public static String maskMobile(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            return mobile == null ? "" : mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * Hides the first character (the family name): 张三 -> *三.
     */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return "*" + name.substring(1);
    }
}
