package com.galvalio.pay.framework.crypto;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA signature (SHA1WithRSA, as the other pay requests sign) of request parameters.
 */
public class RsaSigner {

    private static final String SIGN_ALGORITHM = "SHA1WithRSA";

    private RsaSigner() {
    }

    /**
     * @param content    the string to sign (UTF-8)
     * @param privateKey Base64 PKCS#8 private key
     * @return the Base64 signature, or "" when the key is unusable or signing fails
     */
    public static String sign(String content, String privateKey) {
        if (content == null || privateKey == null) {
            return "";
        }
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance(SIGN_ALGORITHM);
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
