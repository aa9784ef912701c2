package com.galvalio.ps.framework.nfc;

/**
 * Utility methods to standardize common operations on raw data, such as
 * converting byte arrays to ints and hex strings.
 */
public final class ByteUtils {
    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * Copy certain bytes to an int value.
     *
     * @param bytes  Bytes for source
     * @param offset Offset of the bytes
     * @param len    Length of the bytes
     * @return Int value
     */
    public static int bytesToInt(byte[] bytes, int offset, int len) {
        int val = 0;
        for (int end = offset + len; offset < end; offset++) {
            val = (val << 8) | (bytes[offset] & 0xFF);
        }
        return val;
    }

    /**
     * Reads up to {@code len} bytes backwards from {@code offset} into an int,
     * the byte at {@code offset} being the most significant.
     */
    public static int bytesToIntReversed(byte[] bytes, int offset, int len) {
        int val = 0;
        for (int i = offset; i >= 0 && len > 0; i--, len--) {
            val = (val << 8) | (bytes[i] & 0xFF);
        }
        return val;
    }

    /**
     * Joins the passed-in bytes in big-endian order into an int; only the last
     * four bytes remain in the result.
     *
     * @param data Input bytes
     * @return Concatenated result
     */
    public static int toInt(byte... data) {
        int val = 0;
        for (byte i : data) {
            val = (val << 8) | (i & 0xFF);
        }
        return val;
    }

    /**
     * Convert bytes to an uppercase hex-encoded string.
     *
     * @param data byte[] for source
     * @return Hex-encoded string
     */
    public static String toHex(byte... data) {
        return (data != null && data.length != 0) ? toHexString(data, 0, data.length) : "";
    }

    public static String toHexString(byte[] data, int offset, int len) {
        char[] out = new char[len << 1];
        for (int t = 0, end = offset + len; offset < end; t += 2, offset += 1) {
            byte b = (byte) (data[offset] & 0xFF);
            out[t] = HEX_DIGITS[(b >> 4) & 0x0F];
            out[t + 1] = HEX_DIGITS[b & 0x0F];
        }
        return new String(out);
    }

    public static String intToDecimalString(int value) {
        StringBuilder sb = new StringBuilder(16).append('0');
        for (long N = 0x00000000FFFFFFFFL & value; N != 0; N /= 100) {
            sb.append((int) (N % 100));
        }
        return sb.toString();
    }

    public static byte[] intToBytes(int value, int expectSize) {
        byte[] ret = new byte[expectSize];
        for (int j = 0; j < 4 && j < expectSize; j++) {
            ret[j] = (byte) ((value >> 8 * j) & 0xFF);
        }
        return ret;
    }

}
