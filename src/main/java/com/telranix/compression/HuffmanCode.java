package com.telranix.compression;

/**
 * Bits are right-aligned. code must stay below 2^bitLength.
 */
class HuffmanCode {
	
	/** The code length in bits. */
	public int bitLength;
	
	/** The code value. */
	public int code;
	
	public HuffmanCode(int bitLength, int code) {
		this.bitLength = bitLength;
		this.code = code;
	}
}
