package com.galvalio.pay.util;

import com.galvalio.pay.sub.main.util.PasswordEncoder;

/**
 * Pay and login password forms sent to the server (see PasswordEncoder): encode/encrypt give the
 * RSA form, md5 the hex MD5 form.
 */
public class PasswordEncryptor {

    private PasswordEncryptor() {
    }

    public static String encode(String password) {
        return PasswordEncoder.encode(password);
    }

    public static String encrypt(String password) {
        return PasswordEncoder.encode(password);
    }

    public static String md5(String password) {
        return PasswordEncoder.md5(password);
    }
}
