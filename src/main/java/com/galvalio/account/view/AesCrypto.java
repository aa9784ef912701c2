/*
 * Encrypts and decrypts byte data with AES under a 128-bit key that each call rebuilds from SEED.
 * A SHA1PRNG generator seeded with SEED drives KeyGenerator, so decryption only works if that
 * generator gives the same key every time. encryptText flattens a StringBuilder into bytes and
 * passes them to encryptBytes. decryptData returns null for null or empty input before calling
 * decryptBytes. Both crypto methods print any exception and return null instead.
 */
package com.galvalio.account.view;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 *  AES加密/解密
 */
public class AesCrypto {
    // Seed for the key derivation; placeholder value
    private static byte[] SEED = "AES_SEED_PLACEHOLDER".getBytes();

    /**
     * 加密输入内容，返回加密后的数据
     */
    public static byte[] encryptText(StringBuilder textStr) {
        // The buffer holds 256 bytes. Text that encodes to more throws
        // ArrayIndexOutOfBoundsException here, outside the try in encryptBytes. len counts the
        // bytes filled; for example "ab" gives 2 under an ASCII-compatible default charset.
        byte[] bytes = new byte[256];
        int len = 0;
        for (int i = 0; i < textStr.length(); i++) {
            String aa = textStr.substring(i, i + 1);
            // Encodes one char at a time with the platform default charset, and each char may
            // yield several bytes, appended in order at len.
            byte bb[] = aa.getBytes();
            for (byte b : bb) {
                bytes[len] = b;
                len++;
            }
        }
        return encryptBytes(bytes, len);
    }
    /**
     * 加密输入内容
     */
    public static byte[] encryptBytes(byte[] bytes, int len) {
        byte[] outputBytes = null;
        try {
            KeyGenerator kgen = KeyGenerator.getInstance("AES");

            SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
            // The generator is seeded before its first draw, which ties the key to SEED;
            // decryptBytes repeats these exact steps.
            sr.setSeed(SEED);
            kgen.init(128, sr);

            // Generate the secret key specs.
            SecretKey skey = kgen.generateKey();
            byte[] raw = skey.getEncoded();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

            // Instantiate the cipher
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

            // Only the first len bytes are encrypted, so the unused tail of encryptText's buffer
            // never reaches the cipher.
            outputBytes = cipher.doFinal(bytes, 0, len);
        }
        catch (Exception e) {
            e.printStackTrace();

        }

        return outputBytes;
    }

    /**
     * 解密输入字节数组
     */
    public static byte[] decryptData(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return decryptBytes(bytes, bytes.length);
    }
    /**
     * 解密输入字节数组
     */
    public static byte[] decryptBytes(byte[] bytes, int len) {
        byte[] outputBytes = null;
        try {
            KeyGenerator kgen = KeyGenerator.getInstance("AES");

            SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
            sr.setSeed(SEED);
            kgen.init(128, sr);

            // Generate the secret key specs.
            SecretKey skey = kgen.generateKey();
            byte[] raw = skey.getEncoded();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

            // Instantiate the cipher
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            outputBytes = cipher.doFinal(bytes, 0, len);
        }
        catch (Exception e) {
            e.printStackTrace();

        }

        return outputBytes;
    }
}
