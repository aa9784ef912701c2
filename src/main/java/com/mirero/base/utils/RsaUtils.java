package com.mirero.base.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts text with an RSA public key.
 */
public class RsaUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Encrypts the UTF-8 text with the X.509 public key given as hex (or else Base64) text. Returns
     * the cipher text as hex, or null when the input or key is invalid or the text is too long for
     * one block.
     */
    public static String encrypt(String plainText, String publicKey) {
        if (plainText == null || publicKey == null) {
            return null;
        }
        try {
            byte[] keyBytes = decode(publicKey.trim());
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(plainText.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] decode(String text) {
        if (text.length() % 2 == 0 && text.matches("[0-9a-fA-F]+")) {
            byte[] bytes = new byte[text.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
            }
            return bytes;
        }
        return Base64.decode(text, Base64.DEFAULT);
    }
}
