/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, giving and taking Base64
 * text. encrypt and decrypt both hand off to crypt. crypt fits the caller's key and IV strings
 * into fixed-size byte buffers whose sizes come from the constructor, then initialises the single
 * shared Cipher for the requested direction. The buffers and cipher are overwritten on every call,
 * so calls on one instance must not overlap.
 */
package com.galvalio.o2o.business.trainticket.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptLib {

    int keyLength;
    int ivLength;
    Cipher cipher;
    byte[] keyBytes;
    byte[] ivBytes;

    private enum EncryptMode
    {
        ENCRYPT, DECRYPT;
    }

    /**
     * keySize and ivSize are byte counts. AES takes only 16, 24 or 32 key bytes and CBC needs a
     * 16-byte IV; any other size makes cipher.init in crypt throw.
     */
    public CryptLib(int keySize, int ivSize)
        throws NoSuchAlgorithmException, NoSuchPaddingException
    {
        keyLength = keySize;
        ivLength = ivSize;
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        keyBytes = new byte[keyLength];
        ivBytes = new byte[ivLength];
    }

    private String crypt(String key, String iv, EncryptMode mode, String _string)
        throws UnsupportedEncodingException, InvalidKeyException,
        InvalidAlgorithmParameterException, IllegalBlockSizeException,
        BadPaddingException
    {
        // The key is fitted to keyBytes by length. With a 32-byte buffer, a 40-byte UTF-8 key is
        // cut to its first 32 bytes, while a 20-byte key fills bytes 0 to 19 and leaves the rest
        // zero. The IV is fitted to ivBytes the same way.
        int len = key.getBytes("UTF-8").length;

        if (key.getBytes("UTF-8").length > keyBytes.length)
            len = keyBytes.length;

        int ivLength = iv.getBytes("UTF-8").length;
        if (iv.getBytes("UTF-8").length > ivBytes.length)
            ivLength = ivBytes.length;

        // Zeroing first stops bytes left from a longer key or IV in an earlier call from leaking
        // into a shorter one now.
        Arrays.fill(keyBytes, (byte) 0);
        Arrays.fill(ivBytes, (byte) 0);
        System.arraycopy(key.getBytes("UTF-8"), 0, keyBytes, 0, len);
        System.arraycopy(iv.getBytes("UTF-8"), 0, ivBytes, 0, ivLength);

        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);

        String ret = "";
        if (mode.equals(EncryptMode.ENCRYPT))
        {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
            byte[] results = cipher.doFinal(_string.getBytes("UTF-8"));
            // Base64.DEFAULT breaks long output into lines, and the matching decode below accepts
            // those line breaks.
            ret = Base64.encodeToString(results, Base64.DEFAULT);
        }
        if (mode.equals(EncryptMode.DECRYPT))
        {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
            // Reverses encrypt: Base64-decode first, then decrypt. doFinal throws
            // BadPaddingException when the key, IV or text do not match what was used to encrypt.
            byte[] decodedValue = Base64.decode(_string.getBytes(),
                Base64.DEFAULT);
            byte[] decryptedVal = cipher.doFinal(decodedValue);

            ret = new String(decryptedVal);
        }
        return ret;
    }

    public String encrypt(String plainText, String key, String iv)
        throws InvalidKeyException, UnsupportedEncodingException,
        InvalidAlgorithmParameterException, IllegalBlockSizeException,
        BadPaddingException
    {
        return crypt(key, iv, EncryptMode.ENCRYPT, plainText);
    }

    public String decrypt(String encryptedText, String key, String iv)
        throws InvalidKeyException, UnsupportedEncodingException,
        InvalidAlgorithmParameterException, IllegalBlockSizeException,
        BadPaddingException
    {
        return crypt(key, iv, EncryptMode.DECRYPT, encryptedText);
    }

}
