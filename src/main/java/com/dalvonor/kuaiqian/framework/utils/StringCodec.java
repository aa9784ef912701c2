package com.dalvonor.kuaiqian.framework.utils;

import java.nio.charset.Charset;

/**
 * Turns bytes into text.
 */
public class StringCodec {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Decodes the bytes as UTF-8; null gives null.
     */
    public static String newString(byte[] bytes) {
        return bytes == null ? null : new String(bytes, UTF_8);
    }
}
