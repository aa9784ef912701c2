/*
 * Encrypts a trimmed payment password with RSA through RsaEncryptor, choosing the key from
 * KeyConfig by server environment, and returns hex text or null.
 */
package com.galvalio.account.security;

import android.text.TextUtils;

import com.galvalio.basecore.config.KeyConfig;
import com.mirero.base.config.AppEnvironment;
import com.mirero.base.utils.StringUtils;

public class PayPasswordEncryptor {

    public final static String decrypt(String citext) {
        String key = null;
        citext = StringUtils.trim(citext);
        // Blank or whitespace-only input skips encryption and yields null; an empty result from
        // the encryptor is also turned into null.
        if (!TextUtils.isEmpty(citext)) {
            key = RsaEncryptor.encrypt(citext, getEnvPublicKey());
            if (TextUtils.isEmpty(key)) {
                key = null;
            }
        }
        return key;
    }

    public static String getEnvPublicKey() {
        String publicKey = null;
        // Sit and Uat share the test key and Product gets the product key; any other environment
        // returns null.
        if (AppEnvironment.getServerEnvironment() == AppEnvironment.ServerEnvironment.Sit ||
                AppEnvironment.getServerEnvironment() == AppEnvironment.ServerEnvironment.Uat) {
            publicKey = KeyConfig.getInstance().getTestKey();
        } else if (AppEnvironment.getServerEnvironment() == AppEnvironment.ServerEnvironment.Product) {
            publicKey =KeyConfig.getInstance().getProductKey();
        }
        return publicKey;
    }


}
