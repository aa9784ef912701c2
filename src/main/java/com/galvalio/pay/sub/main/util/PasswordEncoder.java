package com.galvalio.pay.sub.main.util;

import com.galvalio.account.security.PayPasswordEncryptor;
import com.mirero.base.utils.HashUtils;

/**
 * Pay password forms sent to the server: encode() is the RSA form (the environment's public key,
 * see PayPasswordEncryptor), md5() the lower-case hex MD5 form.
 */
public class PasswordEncoder {

    private PasswordEncoder() {
    }

    /**
     * RSA-encrypted password in hex, or null for a blank password or when encryption fails.
     */
    public static String encode(String password) {
        return PayPasswordEncryptor.decrypt(password);
    }

    public static String md5(String password) {
        return HashUtils.hash(password);
    }
}
