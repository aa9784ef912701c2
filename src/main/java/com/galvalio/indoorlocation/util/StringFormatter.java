package com.galvalio.indoorlocation.util;

import java.util.Locale;

public class StringFormatter {

    /**
     * 格式化字符串<br/>
     * @param format 格式
     * @param args 参数
     * @return 转化完成的字符串
     */
    public static String format(String format, Object... args) {
        // Uses the device's default locale, so numbers follow the user's settings.
        return String.format(Locale.getDefault(), format, args);
    }

}
