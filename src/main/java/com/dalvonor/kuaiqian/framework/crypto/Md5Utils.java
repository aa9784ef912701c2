/*
 * Computes the MD5 digest of a byte array as lowercase hex, prints the result to standard output,
 * and returns an empty string if MD5 is unavailable.
 */
package com.dalvonor.kuaiqian.framework.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5工具类
 *
 */
@SuppressWarnings("all")
public final class Md5Utils {
	/**
	 * 计算md5摘要并返回十六进制字符串
	 */
	public static String toMd5Hex(byte[] content) {
		String str = "";
		MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance("MD5");

			md5.update(content);
			byte tmp[] = md5.digest();
			int a;
			StringBuffer tmpSB = new StringBuffer("");
			for (int i = 0; i < tmp.length; i++) {
				a = tmp[i];
				// Java bytes are signed, so -1 becomes 255 ("ff"); values below 16 get a leading
				// zero, so each byte gives two characters.
				if (a < 0)
					a += 256;
				if (a < 16)
					tmpSB.append("0");
				tmpSB.append(Integer.toHexString(a));
			}
			str = tmpSB.toString();
			System.out.println("result: " + str);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return str;
	}

}
