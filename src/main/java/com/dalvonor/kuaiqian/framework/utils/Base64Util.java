package com.dalvonor.kuaiqian.framework.utils;

import com.dalvonor.kuaiqian.framework.support.Base642;

/**
 * Base64 encoding and decoding; uses the framework's Base642.
 */
public class Base64Util {

    public static byte[] encode(byte[] input) {
        return Base642.encode(input);
    }

    public static byte[] decode(String input) {
        return Base642.decode(input);
    }
}
