package com.mirero.base.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Decrypts text that was encrypted with an RSA private key, using the matching public key.
 */
public class RsaUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Decrypts the cipher text (hex, or else Base64) with the X.509 public key given as hex (or
     * else Base64) text. Long input is decrypted block by block. Returns the UTF-8 plain text, or
     * null when the input or key is invalid.
     */
    public static String decrypt(String cipherText, String publicKey) {
        if (cipherText == null || publicKey == null) {
            return null;
        }
        try {
            byte[] keyBytes = decode(publicKey.trim());
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            byte[] data = decode(cipherText.trim());
            int blockSize = (((RSAPublicKey) key).getModulus().bitLength() + 7) / 8;
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += blockSize) {
                int length = Math.min(blockSize, data.length - offset);
                out.write(cipher.doFinal(data, offset, length));
            }
            return new String(out.toByteArray(), "UTF-8");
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
