package com.mirero.base.utils;

/**
 * Null-safe string helpers.
 */
public class StringUtils {

    /**
     * The text without leading and trailing whitespace; null stays null.
     */
    public static String trim(String text) {
        return text == null ? null : text.trim();
    }
}
