/*
 * Encrypts and decrypts bytes with AES under one key held in a static field, so ciphertext can
 * only be decrypted by the process that produced it. The StringBuilder overload copies the text
 * into a byte buffer and passes the filled prefix to the ranged encrypt. The one-argument decrypt
 * passes the whole array to the ranged decrypt. Each call builds and initialises its own Cipher,
 * and any exception is printed and comes back as a null result.
 */
package com.galvalio.pay.sub.main.view;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherHelper {
    /* 原始密钥：每个进程随机生成一次，只留在内存中 */
    private static final byte[] RAW_KEY = new SecureRandom().generateSeed(16);

    /**
     * Encodes one char at a time with the platform default charset, so a single char can add
     * several bytes; the total must fit the 256-byte buffer.
     */
    public static byte[] encrypt(StringBuilder data) {
        int length = 0;
        byte[] sourceDataByte = new byte[256];// 创建长度为256的字节数组
        for (int i = 0; i < data.length(); i++) {
            String substring = data.substring(i, i + 1);
            byte[] dataByte = substring.getBytes();
            int dataLength = dataByte.length;
            for (int j = 0; j < dataLength; j++) {
                sourceDataByte[length++] = dataByte[j];
            }
        }
        // Only the first length bytes are encrypted, so the unused tail of the buffer is left out.
        return encrypt(sourceDataByte, length);
    }

    public static byte[] encrypt(byte[] cleartextData, int length) {
        // 定义加密器
        Cipher cipher = null;
        // 要加密的原始数据
        byte[] sourceDataByte = cleartextData;
        byte[] returnByte = null;
        try {
            // Step 1-4. 取本进程的原始对称密钥
            byte[] raw = RAW_KEY;

            // Step 5. 根据字节数组生成AES密钥
            SecretKey secretKey2 = new SecretKeySpec(raw, "AES");

            // Step 6. 创建密码器
            cipher = Cipher.getInstance("AES");

            // Step 7. 初始化密码器，第一个参数为加密(Encrypt_mode)或者解密(Decrypt_mode)操作，第二个参数为使用的KEY
            cipher.init(Cipher.ENCRYPT_MODE, secretKey2);

            // Step 8. 获取加密后的密文
            returnByte = cipher.doFinal(sourceDataByte, 0, length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnByte;
    }

    /**
     * Null or empty input returns null before any cipher work.
     */
    public static byte[] decrypt(byte[] ciphertextData) {
        if (ciphertextData == null || ciphertextData.length == 0) {
            return null;
        }
        return decrypt(ciphertextData, ciphertextData.length);
    }

    public static byte[] decrypt(byte[] ciphertextData, int length) {
        // 定义解密器
        Cipher cipher = null;
        // 要解密的原始数据
        byte[] sourceDataByte = ciphertextData;
        byte[] returnByte = null;
        try {
            // Step 1-4. 取本进程的原始对称密钥
            byte[] raw = RAW_KEY;

            // Step 5. 根据字节数组生成AES密钥
            SecretKey secretKey2 = new SecretKeySpec(raw, "AES");

            // Step 6. 创建密码器
            cipher = Cipher.getInstance("AES");

            // Step 7. 初始化密码器，第一个参数为加密(Encrypt_mode)或者解密(Decrypt_mode)操作，第二个参数为使用的KEY
            cipher.init(Cipher.DECRYPT_MODE, secretKey2);

            // Step 8. 获取解密后的明文
            returnByte = cipher.doFinal(sourceDataByte, 0, length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnByte;
    }
}
