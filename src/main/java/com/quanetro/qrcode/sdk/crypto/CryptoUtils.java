package com.quanetro.qrcode.sdk.crypto;

import com.quanetro.qrcode.sdk.crypto.internal.DataEncryptor;
import com.quanetro.qrcode.sdk.crypto.internal.KeyHolder;

import java.io.IOException;

public class CryptoUtils {

    /**
     * Computes signature of string data.
     */
    public static String signData(String userId, String data) {
        // On IOException the unsigned data is returned in place of a signature.
        String result = data;
        try {
            // Both userId and data are converted with the platform default charset.
            byte[] signBytes = DataEncryptor.sign(userId.getBytes(), KeyHolder.getInstance().getPrivateKey(), data.getBytes());
            result = new String(org.bouncycastle.util.encoders.Base64.encode(signBytes));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Encrypts binary data with the held key.
     *
     * @param userId id of the current user.
     * @param data   to encrypt.
     * @return result of encryption, or null on failure.
     */
    public static byte[] encryptData(String userId, byte[] data) {
        // Stays null on IOException; signCodeKey turns a null result into an
        // IllegalArgumentException.
        byte[] result = null;
        try {
            result = DataEncryptor.encrypt(userId.getBytes(), KeyHolder.getInstance().getPrivateKey(), data, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the public key.
     *
     * @return the encoded public key as a string.
     */
    public static String getPublicKey() {
        byte[] keys = KeyHolder.getInstance().getPublicKeyBytes();
        byte[] temp = org.bouncycastle.util.encoders.Base64.encode(keys);
        // new String uses the platform default charset.
        return new String(temp);
    }

    /**
     * buildRequestModel calls this before it reads the public key and signs each request.
     */
    public static void clearKeys() {
        KeyHolder.getInstance().clearKeys();
    }

}
