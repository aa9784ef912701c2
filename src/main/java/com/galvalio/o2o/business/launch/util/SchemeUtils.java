/*
 * Tells whether a URL string starts with the app's own scheme prefix.
 */
package com.galvalio.o2o.business.launch.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 对Scheme 的支持
 *
 */
public class SchemeUtils {
    public static boolean isAppScheme(String url) {

        // The pattern is compiled on each call and is case-sensitive; because of the trailing .*
        // and matches(), any text after the prefix is accepted. A null url throws
        // NullPointerException.
        Pattern pattern = Pattern.compile("^wandaapp.*");

        Matcher matcher = pattern.matcher(url);
        return matcher.matches();
    }
}
