/*
 * Computes MD5 digests as lowercase hex strings through one lazily created instance. getInstance
 * builds it under a static ReentrantLock with a second null check. Both hashing methods are
 * synchronized because they share one MessageDigest, and its digest call also resets it for the
 * next input.
 */
package com.galvalio.ps.sub.buscard.reader;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class Md5Hasher {

    private Md5Hasher() {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }
    }

    /**
     * Instance field initializers run before the constructor body, so this null does not overwrite
     * the digest assigned there.
     */
    private MessageDigest digest = null;

    private static Md5Hasher instance = null;

    /**
     * 获取单例实例
     * @return 单例实例
     */
    public static Md5Hasher getInstance() {
        if (instance == null) {
            lock.lock();
            try {
                if (instance == null) {
                    instance = new Md5Hasher();
                }
            } finally {
                lock.unlock();
            }
        }

        return instance;
    }

    private static Lock lock = new ReentrantLock();

    /**
     * 对字符串进行MD5哈希运算
     * @param strSrc 源字符串
     * @return MD5十六进制字符串, 字符串为空时返回空串
     */
    public synchronized String hashString(String strSrc) {
        if (TextUtils.isEmpty(strSrc)) {
            return "";
        }

        // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
        // that charset.
        byte[] bt = strSrc.getBytes();
        return this.hashBytes(bt);
    }

    /**
     * 对字节数组进行MD5哈希运算
     * @param byteSrc 字节数组
     * @return 返回转换为HEX的MD5十六进制数的字符串
     */
    public synchronized String hashBytes(byte[] byteSrc) {
        byte[] md5Bytes = digest.digest(byteSrc);
        return toHex(md5Bytes);
    }

    private String toHex(byte[] bytes) {
        final StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff maps a signed byte to 0–255, and one-digit results get a leading
            // zero. Byte -1 gives "ff" and byte 10 gives "0a", so 16 digest bytes give 32
            // characters.
            String _tmp = Integer.toHexString(b & 0xff);
            if (_tmp.length() == 1) {
                builder.append("0").append(_tmp);
            } else {
                builder.append(_tmp);
            }
        }

        return builder.toString();
    }
}
