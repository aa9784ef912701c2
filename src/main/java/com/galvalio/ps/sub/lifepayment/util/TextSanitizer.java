/*
 * Strips every character except ASCII letters, digits and the CJK range U+4E00 to U+9FA5.
 */
package com.galvalio.ps.sub.lifepayment.util;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class TextSanitizer {

    public static String removeSpecialChars(String text) throws PatternSyntaxException {
        return Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]").matcher(text).replaceAll("").trim();
    }
}
