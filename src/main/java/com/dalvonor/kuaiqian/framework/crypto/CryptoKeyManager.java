package com.dalvonor.kuaiqian.framework.crypto;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The session's DES key: generated on the device, its encoded bytes are handed to the server.
 */
public final class CryptoKeyManager {

    public static SecretKey secretKey;

    private CryptoKeyManager() {
    }

    public static synchronized void generateKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("DES");
            generator.init(new SecureRandom());
            secretKey = generator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("DES is not available", e);
        }
    }
}
