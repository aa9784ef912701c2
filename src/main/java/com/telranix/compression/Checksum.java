package com.telranix.compression;

import java.nio.charset.Charset;
import java.util.zip.CRC32;

/**
 * 18-bit payload checksum (the three trailing URI64 chars): the low 18 bits of the CRC-32 of the
 * text's UTF-8 bytes.
 */
class Checksum {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	static int checksum(String text) {
		CRC32 crc = new CRC32();
		crc.update(text.getBytes(UTF8));
		return (int) (crc.getValue() & 0x3FFFF);
	}
}
