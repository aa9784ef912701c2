package cn.com.melrevik.util;

public class ByteUtil {

    /**
     * Big-endian unsigned value of up to 4 bytes; 0 for null or empty.
     */
    public static int toInt(byte[] bytes) {
        int value = 0;
        if (bytes != null) {
            for (byte b : bytes) {
                value = (value << 8) | (b & 0xFF);
            }
        }
        return value;
    }

    /**
     * The bytes as a hex code string, e.g. {0x03, 0xE9} gives "03E9".
     */
    public static String toCode(byte[] bytes) {
        return HexUtil.bytesToHex(bytes);
    }

    /**
     * Big-endian bytes of value, length bytes long.
     */
    public static byte[] toBytes(int value, int length) {
        byte[] out = new byte[length];
        for (int i = length - 1; i >= 0; i--) {
            out[i] = (byte) value;
            value >>>= 8;
        }
        return out;
    }
}
