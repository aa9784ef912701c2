/*
 * Encrypts strings with an RSA public key read from the app's key stream and returns the result as
 * Base64 text. The key is loaded once into the static publicKey and reused. Each encrypt call
 * builds a fresh RsaCipher with PKCS1 padding, gives it a key rebuilt from the stored key's
 * encoding, and encrypts the string's bytes. Every failure inside encrypt is printed and returns
 * an empty string, so an empty result covers both empty input and any failure.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.util;

import android.text.TextUtils;

import com.dalvonor.kuaiqian.facedetectionsdk.ui.base.AppContextHolder;
import com.dalvonor.kuaiqian.framework.support.Base642;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class RsaEncryptor {

    public static RSAPublicKey publicKey;

    public static String encrypt(String encryptString) {

        try {
            if (TextUtils.isEmpty(encryptString)) {
                return "";
            }
            // A load failure is only printed. The null check below then returns an empty string,
            // and the next call tries loading again.
            if (publicKey == null) {
                try {
                    loadPublicKey();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (TextUtils.isEmpty(encryptString) || publicKey == null) {
                return "";
            }
            byte[] encodeByte = publicKey.getEncoded();
            RsaCipher rsaCipher = new RsaCipher("RSA/ECB/PKCS1Padding");
            try {
                // rsaCipher.algorithm still holds its field default RSA, because the one-argument
                // constructor uses its parameter only for the transformation. Clearing initialized
                // makes encrypt run init with this key.
                rsaCipher.publicKey = KeyFactory.getInstance(rsaCipher.algorithm).generatePublic(new X509EncodedKeySpec(encodeByte));
                rsaCipher.initialized = false;
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] bytes = rsaCipher.encrypt(encryptString.getBytes());
            return new String(Base642.encode(bytes));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Strips the PEM header and footer so that only the Base64 body, plus any whitespace left in
     * the text, reaches the decoder.
     */
    public static void loadPublicKey() throws Exception {
        InputStream inputStream = AppContextHolder.getInstance().openPublicKeyStream();
        byte[] bytes = readStream(inputStream);
        String publickey = new String(bytes);
        publickey = publickey.replace("-----BEGIN PUBLIC KEY-----", "");
        publickey = publickey.replace("-----END PUBLIC KEY-----", "");
        publicKey = parsePublicKey(publickey);
    }

    /**
     * Reads the whole stream in 1 KB chunks. It returns null if reading throws.
     */
    private static byte[] readStream(InputStream inputStream) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } catch (Exception ignored) {
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * An empty body fails first with IllegalArgumentException. A missing algorithm or a bad key
     * spec is rethrown as a plain Exception with a fixed message.
     */
    private static RSAPublicKey parsePublicKey(String publickey) throws Exception {
        try {
            if (TextUtils.isEmpty(publickey)) {
                throw new IllegalArgumentException("public key is null");
            }
            byte[] buffer = Base642.decode(publickey);
            KeyFactory keyFactory = KeyFactory
                    .getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            return (RSAPublicKey) keyFactory
                    .generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("\u65e0\u6b64\u7b97\u6cd5");
        } catch (InvalidKeySpecException e) {
            throw new Exception("\u516c\u94a5\u975e\u6cd5");
        }
    }

}
