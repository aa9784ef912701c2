package com.telranix.compression;

/**
 * A compression/decompression implementation. It decompresses data available in the following formats:
 * 
 * <ul>
 * <li>An URI-64 encoded Huffman compressed byte array</li>
 * </ul>
 * 
 * The compressed data looks like this:
 * 
 * <pre>
 * | -- 2 URI-64 characters -- | -- Huffman code ------------------------------ | -- 3 URI-64 characters -- |
 * | -- header (12 bits) ----- | -- compressed data -- | terminator | pad bits | -- checksum (18 bits) --- |
 * </pre>
 */
public class PayloadCodec {
	
	/** Compress a string. */
	public static String compress(String payload, int version) throws PayloadException {
		// Only the low six bits of version fit in the header.
		return Compressor.compress(payload, version);
	}
	
	/** Decompress a string. */
	public static String decompress(String compressed) throws PayloadException {
		// A payload starting with "TF1" is returned unchanged.
		return Decompressor.decompress(compressed);
	}
	
	/** Read the version of a compressed string. */
	public static int readVersion(String payload) throws PayloadException {
		// Reads only the two header chars.
		return Decompressor.readVersion(payload);
	}
}
