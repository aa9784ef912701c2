package com.dalvonor.kuaiqian.framework.utils;

/**
 * Short-named string helper kept for callers that use it by this name.
 */
public class k {

    /**
     * Null-safe equality of two strings.
     */
    public static boolean a(String s1, String s2) {
        return StringUtils2.isEqual(s1, s2);
    }
}
