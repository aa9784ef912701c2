/*
 * Converts fen amounts to whole yuan by integer division by 100, optionally wrapped in an HTML
 * font tag, and inserts the text into a format string.
 */
package com.calvotor.app.util;

import android.text.TextUtils;

/**
 * 数字转换
 *
 */
public class AmountUtils {

    public static String formFenToYuan(String format, int fen, String color) {

        if (TextUtils.isEmpty(format)) throw new IllegalArgumentException();
        // Any remainder is dropped, so 250 fen gives "2".
        String text = (color == null) ? "" + fen / 100 : "<font color=" + color + ">" + fen / 100 + "</font>";
        return String.format(format, text);
    }

    public static String formFenToYuan(String format, int fen) {

        return formFenToYuan(format, fen, null);
    }

    /**
     * 通过分转换位元，整除
     */
    public static int toYuan(int fen) {

        return fen == 0 ? 0 : fen / 100;
    }

}
