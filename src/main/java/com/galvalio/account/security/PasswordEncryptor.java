/*
 * RSA-encrypts a trimmed password with the key from getPublicKey through RsaEncryptor and returns
 * the ciphertext as hex; the method named decrypt performs this encryption.
 */
package com.galvalio.account.security;

import android.text.TextUtils;

import com.mirero.base.config.AppEnvironment;
import com.mirero.base.utils.StringUtils;

public class PasswordEncryptor {

    private final static String TEST_PASSWORD_PUBLIC_KEY = "305c300d0f5d6b9cb82c77f746c9e49a3407d29dd8daa96b5b088d35a614a46cb11fa53291cd902fa6eb03b8c48ab7f72703fc39818e95ef90482e5add545e143c0dfff9766819e6d9b007eb7be3b9f02fd20dde260b6970cd928ca636c8";

    /**
     * Returns hex text from RsaEncryptor, or null for blank input or when encryption fails,
     * never an empty string.
     */
    public final static String decrypt(String citext) {
        // Trimming happens before the emptiness test, so whitespace-only input returns null
        // without calling the encryptor.
        String key = null;
        citext = StringUtils.trim(citext);
        if (!TextUtils.isEmpty(citext)) {
            key = RsaEncryptor.encrypt(citext, getPublicKey());
            if (TextUtils.isEmpty(key)) {
                key = null;
            }
        }
        return key;
    }

    public final static String getPublicKey() {
        // Every server environment falls through to the default branch, so this constant is the
        // only key ever returned.
        switch (AppEnvironment.getServerEnvironment()) {
            default:
                return TEST_PASSWORD_PUBLIC_KEY;
        }
    }

}
