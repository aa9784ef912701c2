/*
 * Decrypts a byte payload whose first 16 bytes are the AES-CBC initialisation vector and whose
 * remaining bytes are PKCS5-padded ciphertext, returning the plaintext as a UTF-8 string. The
 * 128-bit key is not passed in. deriveKey builds it from a fixed prefix joined to the caller's
 * salt, so the same salt must be used as when the payload was encrypted.
 */
package com.mirero.galvalio.map.engine;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
  
  /**
   * Hashes the UTF-8 bytes of prefix plus salt with SHA-1 and keeps the first 16 of its 20 digest
   * bytes. The same salt therefore always yields the same key.
   */
  private static byte[] deriveKey(String salt) throws NoSuchAlgorithmException,
      UnsupportedEncodingException {
    String seed = "KEY_PREFIX_PLACEHOLDER" + salt;
    byte[] seedBytes = seed.getBytes("UTF-8");

    MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
    byte[] hashedBytes = sha1.digest(seedBytes);

    return Arrays.copyOf(hashedBytes, 16); // 128 bit key length for AES
  }
  
  public static String decrypt(byte[] data, String salt) throws InvalidKeyException, IllegalBlockSizeException,
      BadPaddingException, UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException {
    // Null or empty input is logged and answered with null rather than an exception, so callers
    // must check for null.
    if(data == null || data.length == 0){
      MapLog.logDebug("decrypt failed encryptedData is empty");
      return null;
    }
    
    byte[] key = deriveKey(salt);
    SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    
    // The input must hold at least the 16-byte IV. The ciphertext after it must be a whole number
    // of 16-byte blocks, or doFinal throws IllegalBlockSizeException.
    byte[] initVector = Arrays.copyOfRange(data, 0, 16);  // First block is the IV
    byte[] encrypted = Arrays.copyOfRange(data, 16, data.length);
    
    cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(initVector));
    // A wrong salt usually surfaces here as BadPaddingException, because the padding check fails
    // on wrongly decrypted bytes.
    byte[] decrypted = cipher.doFinal(encrypted);

    return new String(decrypted, "UTF-8");
  }
}
