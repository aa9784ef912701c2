package com.mirero.base.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * MD5 digests of strings and files as hexadecimal text.
 */
public class HashUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }

    /**
     * The lower-case hex MD5 of the text's UTF-8 bytes, e.g. "abc" gives
     * "900150983cd24fb0d6963f7d28e17f72". Null is hashed as "".
     */
    public static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = (text == null ? "" : text).getBytes(Charset.forName("UTF-8"));
            return toHex(digest.digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toCacheKey(String text) {
        return hash(text);
    }

    public static String encode(String text) {
        return hash(text);
    }

    /**
     * The upper-case hex MD5 of the text, as used for request signatures.
     */
    public static String digest(String text) {
        return hash(text).toUpperCase();
    }

    /**
     * The lower-case hex MD5 of the file's content, or null when it cannot be read.
     */
    public static String getFileMd5(String path) {
        if (path == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                    // Nothing to do.
                }
            }
        }
    }
}
