package com.galvalio.pay.framework.util;

import android.util.Base64;

/**
 * Base64 without line breaks, for keys and encrypted values sent to the server.
 */
public class Base642 {

    private Base642() {
    }

    public static String encode(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Returns null for null or malformed input.
     */
    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
