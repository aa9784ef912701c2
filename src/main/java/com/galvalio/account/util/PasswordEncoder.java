package com.galvalio.account.util;

import com.galvalio.account.security.PasswordEncryptor;

/**
 * Login password form sent to the server: RSA-encrypted with the login password key (see
 * PasswordEncryptor). The pay password has its own encoder with the pay key.
 */
public class PasswordEncoder {

    private PasswordEncoder() {
    }

    /**
     * Encrypted password, or null for a blank password or when encryption fails.
     */
    public static String encode(String password) {
        return PasswordEncryptor.decrypt(password);
    }
}
