package com.galvalio.o2o.business.trainticket.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * The ticket account password as it is sent and saved: Base64 of its UTF-8 bytes.
 */
public class PasswordCipher {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(String password) {
        return password == null ? null : Base64.encodeToString(password.getBytes(UTF8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        return encoded == null ? null : new String(Base64.decode(encoded, Base64.NO_WRAP), UTF8);
    }
}
