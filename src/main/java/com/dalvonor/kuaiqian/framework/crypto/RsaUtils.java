/*
 * Keeps RSA state in static fields that all callers share. generateKeyPair creates a 1024-bit
 * local key pair and the SHA1WithRSA Signature that sign uses. loadServerPublicKey parses a Base64
 * X.509 key, which encrypt then uses for PKCS#1 encryption. sign needs generateKeyPair to have run
 * first, because sign otherwise has a null Signature, and encrypt returns an empty string until a
 * server key is loaded. Most failures are printed and turned into null or empty results instead of
 * being thrown.
 */
package com.dalvonor.kuaiqian.framework.crypto;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.dalvonor.kuaiqian.framework.support.Base642;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

@SuppressWarnings("All")
public final class RsaUtils {
  /**
   * Public copy of the locally generated public key, set by generateKeyPair and null before it
   * runs.
   */
  public static RSAPublicKey publicKey;
  private static RSAPrivateKey privateKey;
  private static RSAPublicKey serverPublicKey;
  private static Signature sign;

  public RsaUtils()
  {
  }

  public static String sign(String text)
  {
    String signature;
    try
    {
      // Initialising on every call resets the shared Signature, so data from an earlier call does
      // not carry into this signature.
      sign.initSign(privateKey);
      // getBytes uses the platform default charset, so whoever verifies the signature must encode
      // the text the same way.
      sign.update(text.getBytes());
      signature = new String(Base642.encode(sign.sign()));
    }
    catch (SignatureException signatureException)
    {
      signatureException.printStackTrace();
      return null;
    }
    catch (InvalidKeyException invalidKeyException)
    {
      invalidKeyException.printStackTrace();
      return null;
    }
    return signature;
  }

  @SuppressLint({"TrulyRandom"})
  public static void generateKeyPair()
  {
    SecureRandom random = new SecureRandom();
    KeyPairGenerator keyPairGenerator = null;
    try
    {
      keyPairGenerator = KeyPairGenerator.getInstance("RSA");
    }
    catch (NoSuchAlgorithmException noSuchAlgorithmException)
    {
      noSuchAlgorithmException.printStackTrace();
    }
    // If RSA is unavailable, the keys keep their earlier values, but the Signature object is still
    // created below.
    if (keyPairGenerator != null)
    {
      keyPairGenerator.initialize(1024, random);
      KeyPair keyPair = keyPairGenerator.generateKeyPair();
      privateKey = (RSAPrivateKey)keyPair.getPrivate();
      publicKey = (RSAPublicKey)keyPair.getPublic();
    }
    try
    {
      sign = Signature.getInstance("SHA1WithRSA");
      return;
    }catch (NoSuchAlgorithmException nosuchalgorithmexception1)
    {
      nosuchalgorithmexception1.printStackTrace();
      return;
    }
  }

  private static byte[] encryptWithKey(PublicKey key, byte abyte0[])
          throws Exception
  {
    byte abyte0b[];
    byte abyte1[] = null;
    // A null key fails before any Cipher work. Every cipher failure except a missing padding
    // scheme is rethrown as a plain Exception with its own message, while a missing padding scheme
    // returns null.
    if (key == null)
      throw new Exception("\u52A0\u5BC6\u516C\u94A5\u4E3A\u7A7A, \u8BF7\u8BBE\u7F6E");
    try
    {
      Cipher javax_crypto_cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      // Mode 1 is Cipher.ENCRYPT_MODE. doFinal encrypts a single block, so with PKCS#1 padding the
      // input may be at most the key size in bytes minus 11, for example 117 bytes with a 1024-bit
      // key; longer input ends in IllegalBlockSizeException.
      javax_crypto_cipher.init(1, key);
      abyte0b = javax_crypto_cipher.doFinal(abyte0);
    }
    catch (NoSuchAlgorithmException noSuchAlgorithmException)
    {
      throw new Exception("\u65E0\u6B64\u52A0\u5BC6\u7B97\u6CD5");
    }
    catch (NoSuchPaddingException noSuchPaddingException)
    {
      noSuchPaddingException.printStackTrace();
      return abyte1;
    }
    catch (InvalidKeyException invalidKeyException)
    {
      throw new Exception("\u52A0\u5BC6\u516C\u94A5\u975E\u6CD5,\u8BF7\u68C0\u67E5");
    }
    catch (IllegalBlockSizeException illegalBlockSizeException)
    {
      throw new Exception("\u660E\u6587\u957F\u5EA6\u975E\u6CD5");
    }
    catch (BadPaddingException badPaddingException)
    {
      throw new Exception("\u660E\u6587\u6570\u636E\u5DF2\u635F\u574F");
    }
    return abyte0b;
  }

  public static void loadServerPublicKey(String base64Key)
  {
    // A null argument leaves any earlier server key in place, and so does a key spec that fails to
    // parse, which is only printed.
    if (base64Key == null)
      return;
    X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(Base642.decode(base64Key));
    KeyFactory keyFactory = null;
    try
    {
      keyFactory = KeyFactory.getInstance("RSA");
    }
    catch (NoSuchAlgorithmException noSuchAlgorithmException)
    {
      noSuchAlgorithmException.printStackTrace();
    }
    if (keyFactory != null)
      try
      {
        serverPublicKey = (RSAPublicKey)keyFactory.generatePublic(x509EncodedKeySpec);
      }
      catch (InvalidKeySpecException invalidKeySpecException)
      {
        invalidKeySpecException.printStackTrace();
      }
  }

  public static String encrypt(String text)
  {
    String cipherText;
    if (TextUtils.isEmpty(text))
      return "";
    // Without a loaded server key this method returns an empty string, so callers must call
    // loadServerPublicKey with a real key first.
    if (serverPublicKey == null)
    {
      loadServerPublicKey(null);
      if (serverPublicKey == null)
        return "";
    }
    try
    {
      // Any exception from encryption or encoding is printed and becomes an empty string, so an
      // empty result means either empty input or failure.
      cipherText = new String(Base642.encode(encryptWithKey(serverPublicKey, text.getBytes())));
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      return "";
    }
    return cipherText;
  }
}
