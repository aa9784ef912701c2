/*
 * Encrypts and decrypts text with AES in CBC mode, using a key derived from a password with
 * PBKDF2-HMAC-SHA1. Each encryption draws a fresh random salt and IV and packs salt, IV and
 * ciphertext as Base64 joined by "]". Decryption splits that text, rebuilds the key from the
 * stored salt and the same key size, and decrypts. Failures inside the cipher steps are logged and
 * turned into an empty string.
 */
package com.dalvonor.kuaiqian.framework.utils.crypto;

import android.text.TextUtils;

import com.dalvonor.kuaiqian.framework.utils.Base64Util;
import com.dalvonor.kuaiqian.framework.utils.ErrorLogger;
import com.dalvonor.kuaiqian.framework.utils.StringCodec;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {

    private static final SecureRandom random = new SecureRandom();

    /**
     * 加密，默认为 256 bit
     */
    public static String encrypt(String password, String srcText) {
        return encrypt(password, srcText, 256);
    }

    /**
     * 解密，默认为 256 bit
     */
    public static String decrypt(String password, String encryptText) {
        return decrypt(password, encryptText, 256);
    }

    /**
     * keySize is in bits and must be an AES key length (128, 192 or 256). It must also match the
     * size later passed to decrypt, because the key length comes from this argument, not from the
     * stored text.
     */
    public static String encrypt(String password, String srcText, int keySize) {
        if (TextUtils.isEmpty(srcText) || TextUtils.isEmpty(password)) {
            return "";
        }

        // The salt is keySize/8 bytes, 32 at the default 256 bits. Key derivation sits outside the
        // try block, so a derivation failure surfaces as a RuntimeException instead of an empty
        // result.
        byte[] salt = randomSalt(keySize);
        SecretKey key = deriveKey(password, salt, keySize);

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            // The IV length follows the cipher's block size, 16 bytes for AES.
            byte[] iv = randomIv(cipher.getBlockSize());
            IvParameterSpec ivParams = new IvParameterSpec(iv);

            cipher.init(Cipher.ENCRYPT_MODE, key, ivParams);

            byte[] encrypted = cipher.doFinal(srcText.getBytes("UTF-8"));

            return String.format("%s%s%s%s%s", encodeBase64(salt), "]", encodeBase64(iv), "]",
                    encodeBase64(encrypted));
        } catch (GeneralSecurityException e) {
            ErrorLogger.logException(e);
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.logException(e);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        return "";
    }

    public static String decrypt(String password, String encryptText, int keySize) {
        if (TextUtils.isEmpty(encryptText) || TextUtils.isEmpty(password)) {
            return "";
        }

        // 格式: salt]iv]密文
        String[] splitText = encryptText.split("]");
        // Anything but exactly three "]"-separated parts, such as text produced elsewhere, is
        // logged and rejected with an empty string.
        if (splitText.length != 3) {
            ErrorLogger.logError("Invalid encrypted text format! %s", encryptText);
            return "";
        }
        byte[] salt = decodeBase64(splitText[0]);
        byte[] iv = decodeBase64(splitText[1]);
        byte[] data = decodeBase64(splitText[2]);
        SecretKey key = deriveKey(password, salt, keySize);

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            IvParameterSpec ivParams = new IvParameterSpec(iv);

            cipher.init(Cipher.DECRYPT_MODE, key, ivParams);

            // With a wrong password or key size the padding check usually fails here, which is
            // logged and yields an empty string.
            byte[] decrypted = cipher.doFinal(data);

            return new String(decrypted, "UTF-8");
        } catch (GeneralSecurityException e) {
            ErrorLogger.logException(e);
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.logException(e);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        return "";
    }

    private static byte[] randomSalt(int keySize) {
        byte[] salt = new byte[keySize / 8];
        random.nextBytes(salt);

        return salt;
    }

    private static byte[] randomIv(int blockSize) {
        byte[] iv = new byte[blockSize];
        random.nextBytes(iv);

        return iv;
    }

    private static SecretKey deriveKey(String password, byte[] salt, int keySize) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");

            // The same password, salt and keySize always give the same key, which is what lets
            // decrypt recreate it from the stored salt.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 100, keySize);
            byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();

            return new SecretKeySpec(keyBytes, "AES");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    private static String encodeBase64(byte[] src) {
        return StringCodec.newString(Base64Util.encode(src));
    }

    private static byte[] decodeBase64(String s) {
        return Base64Util.decode(s);
    }
}
