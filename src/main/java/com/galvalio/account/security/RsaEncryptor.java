/*
 * Encrypts text with an RSA public key supplied as encoded text and returns the ciphertext as
 * lowercase hex, or null on any failure.
 */
package com.galvalio.account.security;

import com.galvalio.pay.framework.util.Base642;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {

	private static PublicKey buildPublicKey(String algorithm, final String publicKey) throws Exception {
    	// The key text is decoded with Base642 and parsed as an X.509 SubjectPublicKeyInfo
    	// structure.
    	byte []keyBytes = Base642.decode(publicKey);
    	X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
    	KeyFactory fac = KeyFactory.getInstance(algorithm);
    	return  fac.generatePublic(keySpec);
    }

	public final static String encrypt(String citext, String publicKey) {
		String cipher = null;
		try {
			PublicKey pubKey = buildPublicKey("RSA", publicKey);

			Cipher cp = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
			cp.init(Cipher.ENCRYPT_MODE, pubKey);
			// With PKCS#1 v1.5 padding the UTF-8 input must fit in the modulus size minus 11
			// bytes, e.g. 245 bytes for a 2048-bit key; otherwise doFinal throws, the trace is
			// printed and null returned.
			cipher = toHexString(cp.doFinal(citext.getBytes("UTF-8")));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cipher;
	}
	
	public final static String toHexString(byte [] data) {
		if(data == null) return null;
		StringBuffer sb = new StringBuffer();  
		for(int n = 0; n < data.length; n++) {  
			// Bytes below 0x10 get a leading zero, so each byte gives two characters: 0x0A becomes
			// 0a.
			if((data[n] & 0xff) < 0x10) sb.append("0");  
			sb.append(Integer.toString(data[n] & 0xff, 0x10));  
		}  
		return sb.toString();  
	}
}
