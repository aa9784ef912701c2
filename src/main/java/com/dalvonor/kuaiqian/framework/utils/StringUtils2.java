/*
 * Small string helpers for emptiness, equality and phone masking.
 */
package com.dalvonor.kuaiqian.framework.utils;

public class StringUtils2 {
    /**
     * Also treats the text "null", in any letter case, as empty; isBlank does not, but it does
     * count whitespace-only strings as blank.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0 || ("null".equalsIgnoreCase(s.toString()));
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Two nulls are equal, and non-String sequences are compared char by char, so a StringBuilder
     * holding "ab" equals the String "ab".
     */
    public static boolean isEqual(CharSequence cs1, CharSequence cs2) {
        if (cs1 == cs2) {
            return true;
        }
        if (cs1 == null || cs2 == null) {
            return false;
        }
        if (cs1.length() != cs2.length()) {
            return false;
        }
        if (cs1 instanceof String && cs2 instanceof String) {
            return cs1.equals(cs2);
        }
        for (int i = 0, n = cs1.length(); i < n; i++) {
            if (cs1.charAt(i) != cs2.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only 11-character input is masked: "12345678901" becomes "123 **** 8901"; anything else,
     * null included, is returned unchanged.
     */
    public static String maskPhoneNumber(String phoneNo) {
        if (!isEmpty(phoneNo) && phoneNo.length() == 11) {
            return phoneNo.replaceAll("(.{3}).*(.{4})", "$1 **** $2");
        } else {
            return phoneNo;
        }
    }
}
