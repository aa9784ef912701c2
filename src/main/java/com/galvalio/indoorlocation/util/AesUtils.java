package com.galvalio.indoorlocation.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES decryption of the per-plaza parameters stored with the beacon database.
 */
public class AesUtils {

    private AesUtils() {
    }

    /**
     * encrypted is Base64 of a 16-byte IV followed by AES-CBC/PKCS5 cipher text. The 128-bit key
     * is the first 16 bytes of SHA-1 over key + plazaId + sign (UTF-8).
     */
    public static String decrypt(String plazaId, String key, String sign, String encrypted) throws Exception {
        if (encrypted == null || encrypted.length() == 0) {
            throw new IllegalArgumentException("nothing to decrypt");
        }
        String seed = key + (plazaId == null ? "" : plazaId) + (sign == null ? "" : sign);
        byte[] hash = MessageDigest.getInstance("SHA-1").digest(seed.getBytes("UTF-8"));
        SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");

        byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
        if (data.length <= 16) {
            throw new IllegalArgumentException("cipher text too short");
        }
        byte[] iv = Arrays.copyOfRange(data, 0, 16);
        byte[] cipherText = Arrays.copyOfRange(data, 16, data.length);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
        return new String(cipher.doFinal(cipherText), "UTF-8");
    }
}
