package com.quanetro.qrcode.sdk.crypto.internal;

/**
 * Byte helpers of the SDK's signing code.
 */
public class Digests {

    /**
     * Converts a hex string to its bytes: "6553F100" gives {0x65, 0x53, 0xF1, 0x00}. An odd
     * length or a non-hex character throws IllegalArgumentException.
     */
    public static byte[] toBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("hex string has odd length: " + hex);
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
