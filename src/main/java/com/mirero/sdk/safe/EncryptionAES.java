/*
 * Derives an AES key from a password with PBKDF2, then encrypts byte arrays to Base64 text and
 * decrypts Base64 text back to a String. The constructor builds the key and IV specs once. Each
 * public call reuses them and makes a fresh Cipher through a private byte-array helper. Since salt
 * and IV are fixed fields, an instance built from the same password decrypts what another instance
 * produced.
 */
package com.mirero.sdk.safe;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionAES {
	private final String KEY_GENERATION_ALG = "PBKDF2WithHmacSHA1";
    /**
     * CBC with PKCS7 padding rounds output up to whole 16-byte blocks; a 5-byte plaintext becomes
     * 16 cipher bytes, or 24 Base64 characters.
     */
    private final String CIPHERMODEPADDING = "AES/CBC/PKCS7Padding";
    private final int HASH_ITERATIONS = 10000;
    /**
     * PBKDF2 output length in bits, so getEncoded yields 32 bytes and the cipher runs AES with a
     * 256-bit key.
     */
    private final int KEY_LENGTH = 256;
    private PBEKeySpec mKeyspec;
    private SecretKeySpec mSecretKeySpec;
    private IvParameterSpec mIvParameterSpec;
    private SecretKeyFactory mKeyFactory;
    private SecretKey mSecretKey;
    private byte[] mIv = {10, 1, 11, 5, 4, 15, 7, 9, 23, 3, 1, 6, 8, 12, 13, 91}; 
    private byte[] salt = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}; 
    
    public EncryptionAES(String password) throws NoSuchAlgorithmException, InvalidKeySpecException{
    	mKeyspec = new PBEKeySpec(password.toCharArray(), salt, HASH_ITERATIONS, KEY_LENGTH);
    	try {
			mKeyFactory = SecretKeyFactory.getInstance(KEY_GENERATION_ALG);
	        mSecretKey = mKeyFactory.generateSecret(mKeyspec);
		} catch (NoSuchAlgorithmException nsae) {
			// Rethrown unchanged, so callers see the same checked exceptions the constructor
			// declares.
			throw nsae;
		} catch (InvalidKeySpecException ikse) {
			throw ikse;
		}
    	
    	byte[] skAsByteArray = mSecretKey.getEncoded();
    	// The factory's key is typed as PBKDF2, so its raw bytes are rewrapped as an AES key for
    	// Cipher.init.
    	mSecretKeySpec = new SecretKeySpec(skAsByteArray, "AES");
    	mIvParameterSpec = new IvParameterSpec(mIv);
    }
    
    public String encrypt(byte[] plaintext) 
    throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // Base64.DEFAULT adds line breaks, which decrypt accepts because it decodes with the same
        // flag.
        String base64_ciphertext = Base64.encodeToString(encrypt(mSecretKeySpec, mIvParameterSpec, plaintext), Base64.DEFAULT);
        return base64_ciphertext;
    }
    
    public String decrypt(String ciphertext_base64) 
    throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        byte[] encrypted = Base64.decode(ciphertext_base64, Base64.DEFAULT);
        // Bytes become a String in the platform default charset, so callers should encode
        // plaintext with that charset.
        String decrypted = new String(decrypt(mSecretKeySpec, mIvParameterSpec, encrypted));
        return decrypted;
    }
    
    private byte[] encrypt(SecretKey sk, IvParameterSpec iv, byte[] msg) 
    throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        Cipher cipher = Cipher.getInstance(CIPHERMODEPADDING);
        cipher.init(Cipher.ENCRYPT_MODE, sk, iv);
        return cipher.doFinal(msg);
    }

    private byte[] decrypt(SecretKey sk, IvParameterSpec iv, byte[] ciphertext) 
    throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

    	Cipher cipher = Cipher.getInstance(CIPHERMODEPADDING);
        cipher.init(Cipher.DECRYPT_MODE, sk, iv);
        return cipher.doFinal(ciphertext);
    }
}
