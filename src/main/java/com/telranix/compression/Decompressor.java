/*
 * Reverses Compressor. decompress reads the version from the two header characters and fetches
 * that version's replacements and decoding tree. It then turns each following character into 6
 * bits and walks the tree bit by bit, appending leaf symbols and expanding chars 1 to 31 into
 * replacement strings. On reaching the terminator leaf it compares the checksum of the rebuilt
 * text with the 18 bits held in the last three characters. Bad characters, unknown versions,
 * mismatched checksums or a missing terminator raise PayloadException.
 */
package com.telranix.compression;

/**
 * Implements a URI-64 decoder and Huffman decompressor.
 * 
 */
class Decompressor {
	
	private static final String MAGIC = "TF1";
	
	private static final int NONE = -1;
	/**
	 * This is the char code of 'z', the highest character in the alphabet. DECODE_TABLE covers 0
	 * to 122, so any higher char must be rejected before indexing.
	 */
	private static final int MAX_CHAR = 122;
	private static final int[] DECODE_TABLE = new int[MAX_CHAR + 1];
	
	static {
		// Every char outside the alphabet maps to NONE so that lookups can detect it.
		for (int i = 0; i < DECODE_TABLE.length; i++) {
			DECODE_TABLE[i] = NONE;
		}
		DECODE_TABLE['.'] = 0;
		DECODE_TABLE['0'] = 1;
		DECODE_TABLE['1'] = 2;
		DECODE_TABLE['2'] = 3;
		DECODE_TABLE['3'] = 4;
		DECODE_TABLE['4'] = 5;
		DECODE_TABLE['5'] = 6;
		DECODE_TABLE['6'] = 7;
		DECODE_TABLE['7'] = 8;
		DECODE_TABLE['8'] = 9;
		DECODE_TABLE['9'] = 10;
		DECODE_TABLE['A'] = 11;
		DECODE_TABLE['B'] = 12;
		DECODE_TABLE['C'] = 13;
		DECODE_TABLE['D'] = 14;
		DECODE_TABLE['E'] = 15;
		DECODE_TABLE['F'] = 16;
		DECODE_TABLE['G'] = 17;
		DECODE_TABLE['H'] = 18;
		DECODE_TABLE['I'] = 19;
		DECODE_TABLE['J'] = 20;
		DECODE_TABLE['K'] = 21;
		DECODE_TABLE['L'] = 22;
		DECODE_TABLE['M'] = 23;
		DECODE_TABLE['N'] = 24;
		DECODE_TABLE['O'] = 25;
		DECODE_TABLE['P'] = 26;
		DECODE_TABLE['Q'] = 27;
		DECODE_TABLE['R'] = 28;
		DECODE_TABLE['S'] = 29;
		DECODE_TABLE['T'] = 30;
		DECODE_TABLE['U'] = 31;
		DECODE_TABLE['V'] = 32;
		DECODE_TABLE['W'] = 33;
		DECODE_TABLE['X'] = 34;
		DECODE_TABLE['Y'] = 35;
		DECODE_TABLE['Z'] = 36;
		DECODE_TABLE['_'] = 37;
		DECODE_TABLE['a'] = 38;
		DECODE_TABLE['b'] = 39;
		DECODE_TABLE['c'] = 40;
		DECODE_TABLE['d'] = 41;
		DECODE_TABLE['e'] = 42;
		DECODE_TABLE['f'] = 43;
		DECODE_TABLE['g'] = 44;
		DECODE_TABLE['h'] = 45;
		DECODE_TABLE['i'] = 46;
		DECODE_TABLE['j'] = 47;
		DECODE_TABLE['k'] = 48;
		DECODE_TABLE['l'] = 49;
		DECODE_TABLE['m'] = 50;
		DECODE_TABLE['n'] = 51;
		DECODE_TABLE['o'] = 52;
		DECODE_TABLE['p'] = 53;
		DECODE_TABLE['q'] = 54;
		DECODE_TABLE['r'] = 55;
		DECODE_TABLE['s'] = 56;
		DECODE_TABLE['t'] = 57;
		DECODE_TABLE['u'] = 58;
		DECODE_TABLE['v'] = 59;
		DECODE_TABLE['w'] = 60;
		DECODE_TABLE['x'] = 61;
		DECODE_TABLE['y'] = 62;
		DECODE_TABLE['z'] = 63;
	}

	static String decompress(String payload) throws PayloadException {
		CompressionTables tables = CompressionTables.getInstance();
		
		// This test comes before the length check, so even the bare three-character "TF1" is
		// returned unchanged.
		if (payload.startsWith(MAGIC)) {
			// Uncompressed payload.
			return payload;
		} else if (payload.length() < 4) {
			throw new PayloadException("Compressed payload is too short: " + payload);
		}
		
		int version = readVersion(payload);
		String[] replacements = tables.getReplacements(version);
		HuffmanNode root = tables.getHuffmanTree(version);
		
		if (replacements == null || root == null) {
			throw new PayloadException("Unknown payload version: " + version);
		}
		
		StringBuilder out = new StringBuilder();
		HuffmanNode node = root;
		// Starts at 2 to skip the header. The checksum characters sit at the end and are only
		// walked if no terminator appears first.
		for (int i = 2; i < payload.length(); i++) {
			char c = payload.charAt(i);
			if (c > MAX_CHAR) {
				throw new PayloadException("Invalid character (out of range) '"
						+ c + "'" + "in payload: " + payload);
			}
			
			int index = DECODE_TABLE[c];
			if (index == NONE) {
				throw new PayloadException("Invalid character (no mapping) '"
						+ c + "'" + "in payload: " + payload);
			}
			
			// Leaves are handled one bit late: the symbol of the node reached by the previous bit
			// is appended before the next edge is taken. As a result, a code that ends on a
			// character's last bit is emitted on the next character's first bit.
			for (int j = 5; j >= 0; j--) {
				// Symbols 1 to 31 stand for replacements[symbol-1]. Resetting to root makes the
				// following check skip, because the root carries no symbol.
				if (node.symbol > 0 && node.symbol < 32) {
					out.append(replacements[node.symbol - 1]);
					node = root;
				}
				if (node.symbol != Character.MAX_VALUE) {
					out.append(node.symbol);
					node = root;
				}
				
				int bit = (index >> j) & 1;
				if (bit == 0) {
					node = node.zero;
				} else {
					node = node.one;
				}
				
				// The terminator is tested right after each edge, so it is never appended, and any
				// bits after it are padding.
				if (node.symbol == '\0') {
					// Rebuilds the 18-bit checksum, with the first of the three characters as the
					// most significant 6 bits.
					int checksum = (DECODE_TABLE[payload.charAt(payload.length() - 3)] << 12) |
							(DECODE_TABLE[payload.charAt(payload.length() - 2)] << 6) |
							(DECODE_TABLE[payload.charAt(payload.length() - 1)]);
					int computed = Checksum.checksum(out.toString());
					
					if (checksum != computed) {
						throw new PayloadException("Malformed payload. Checksums do not match. [" + computed + "] != [" + checksum + "]");
					}
					
					return out.toString();
				}
			}
		}
		
		throw new PayloadException("Truncated payload: " + payload);
	}
	
	/** Returns the version of the current payload. */
	public static int readVersion(String payload) throws PayloadException {
		if (payload.length() < 2) {
			throw new PayloadException("Compressed payload is too short: " + payload);
		}
		
		char c0 = payload.charAt(0);
		char c1 = payload.charAt(1);
		if (c0 > MAX_CHAR || c1 > MAX_CHAR) {
			throw new PayloadException("Payload header is invalid - beyond URI64: " + payload);
		}
		
		int c0i = DECODE_TABLE[c0];
		int c1i = DECODE_TABLE[c1];
		if (c0i == NONE || c1i == NONE) {
			throw new PayloadException("Payload header is invalid - non URI64: " + payload);
		}
		
		// Only the low 3 bits of each header character carry the version. The high bits hold
		// length pieces and are dropped, so a payload compressed as version 65 reads back as 1.
		return (c0i & 7) << 3 | (c1i & 7);
	}
}
