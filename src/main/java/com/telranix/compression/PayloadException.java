package com.telranix.compression;

/**
 * A payload that cannot be compressed or decompressed (bad input, unknown version, broken
 * tables or checksum mismatch).
 */
public class PayloadException extends Exception {

	public PayloadException(String message) {
		super(message);
	}

	public PayloadException(Throwable cause) {
		super(cause);
	}
}
