/*
 * Computes a string's MD5 digest as lowercase hex, returning an empty string if the MD5 algorithm
 * is unavailable.
 */
package com.galvalio.event.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5(String src) {
        String strDes = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // across devices. A null src throws, since only NoSuchAlgorithmException is caught.
            md5.update(src.getBytes());
            //to HexString
            byte[] bt = md5.digest();
            StringBuffer buf = new StringBuffer();
            for (int offset = 0; offset < bt.length; offset++) {
                int i = bt[offset];
                // Bytes are signed, so -1 becomes 255 and gives "ff".
                if (i < 0) {
                    i += 256;
                }
                // Pads single hex digits: 10 gives "0a", so 16 bytes always make 32 characters.
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            strDes = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return strDes;
    }

}
