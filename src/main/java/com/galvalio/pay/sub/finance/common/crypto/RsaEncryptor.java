/*
 * Encrypts bytes with an RSA public key given as Base64 of an X.509 encoded key, using PKCS#1 v1.5
 * padding. It encrypts the input in 117-byte pieces and joins the encrypted blocks; key and cipher
 * errors are thrown to the caller.
 */
package com.galvalio.pay.sub.finance.common.crypto;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import com.galvalio.pay.framework.util.Base642;

public class RsaEncryptor {

    public static byte[] encryptByPublicKey(byte[] data, String pubKey) throws Exception {
        byte[] keyBytes = Base642.decode(pubKey);//base64编码的公钥
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int inputLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段加密
        while (inputLen - offSet > 0) {
            // 117 bytes is the most that one PKCS#1 v1.5 block holds with a 1024-bit key (128
            // minus 11 padding bytes). Example: 300 bytes become pieces of 117, 117 and 66, giving
            // three blocks; empty data skips the loop and yields an empty array.
            if (inputLen - offSet > 117) {
                cache = cipher.doFinal(data, offSet, 117);
            } else {
                cache = cipher.doFinal(data, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * 117;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        return encryptedData;
    }
}
