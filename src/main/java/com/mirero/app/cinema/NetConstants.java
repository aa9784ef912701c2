package com.mirero.app.cinema;

import android.text.TextUtils;

import com.galvalio.basecore.CorePreferences;

/**
 * Client credentials of the cinema server: the client id sent with every request, and the verify
 * code and AES key used to build the encrypted verify code. They are settings, read once as the
 * system property "cinema.NAME", then the core preference "cinema.NAME".
 */
public final class NetConstants {

    public static final int CLIENT_ID = readInt("client_id");

    public static final String VERIFY_CODE = read("verify_code");

    public static final String AES_KEY = read("aes_key");

    private NetConstants() {
    }

    private static String read(String name) {
        String value = System.getProperty("cinema." + name);
        if (TextUtils.isEmpty(value)) {
            value = CorePreferences.getString("cinema." + name);
        }
        return value == null ? "" : value.trim();
    }

    private static int readInt(String name) {
        String value = read(name);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // not a number: no client id
            }
        }
        return 0;
    }
}
