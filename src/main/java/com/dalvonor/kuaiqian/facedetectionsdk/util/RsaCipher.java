/*
 * Wraps a JCE Cipher for public-key encryption of input that can be longer than one RSA block. The
 * caller assigns publicKey directly and clears initialized. encrypt then initializes lazily in
 * encrypt mode, processes the input in chunks and concatenates each chunk's output.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.util;

import java.security.PublicKey;

import javax.crypto.Cipher;

public final class RsaCipher {


    PublicKey publicKey;

    String algorithm = "RSA";
    private Cipher cipher;

    boolean initialized = false;
    /**
     * Holds the mode used at the last init. A different mode forces a new init.
     */
    private int cipherMode;

    public RsaCipher() {
        try {
            cipher = Cipher.getInstance(algorithm);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public RsaCipher(String algorithm) {
        try {
            cipher = Cipher.getInstance(algorithm);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    // Encrypts the input block by block with the public key.
    public final byte[] encrypt(byte[] bytes) {

        try {
            if (!initialized || 1 != cipherMode) {
                // Mode 1 is Cipher.ENCRYPT_MODE.
                cipher.init(1, publicKey);
                initialized = true;
                cipherMode = 1;
            }
            int inputLen = bytes.length;
            int index = 0;
            int buffSize = cipher.getBlockSize();
            int resultLen = cipher.getOutputSize(inputLen);
            // Reserves one output-size slot per input chunk, rounding the chunk count up. Example:
            // if the block size were 117 and the output size 128, then 250 input bytes make 3
            // chunks and 384 output bytes.
            byte[] newBytes = new byte[inputLen % buffSize != 0 ? (inputLen / buffSize + 1) * resultLen : (inputLen / buffSize) * resultLen];
            // Full chunks pass buffSize bytes and the last chunk passes the remainder. Each
            // chunk's output is written at index times resultLen.
            while (inputLen - index * buffSize > 0) {
                if (inputLen - index * buffSize > buffSize) {
                    cipher.doFinal(bytes, index * buffSize, buffSize, newBytes, index * resultLen);
                } else {
                    cipher.doFinal(bytes, index * buffSize, inputLen - index * buffSize, newBytes, index * resultLen);
                }
                index++;
            }
            return newBytes;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

}
