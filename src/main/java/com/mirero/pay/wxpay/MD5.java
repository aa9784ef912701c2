/*
 * Computes the MD5 digest of a byte array and returns it as 32 lowercase hex characters, or null
 * if the digest throws.
 */
package com.mirero.pay.wxpay;

import java.security.MessageDigest;

public class MD5 {

    private MD5() {

    }

    public static final String getMessageDigest(byte[] buffer) {


        String s = null;
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            // Each digest byte yields two hex characters, so the 16-byte MD5 result gives 32.
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The >>> 4 shift of the sign-extended byte followed by & 0xf keeps the high
                // nibble. Example: byte 0xA5 gives 'a' here and '5' on the next line.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            s = new String(str);
        } catch (Exception e) {
        }

        return s;
    }
}
