/*
 * Turns text into the compressed form. applyReplacements swaps each table string for a control
 * char. compress then writes a 12-bit header, each character's Huffman code, the terminator and
 * padding through BitWriter, which emits every full 6 bits as one ALPHABET character, and finally
 * appends a three-character checksum. Tables come from CompressionTables for the requested
 * version, and a missing table or a character without a code raises PayloadException.
 */
package com.telranix.compression;

import java.util.Map;

/**
 * Implements a bit writing compressor and URI-64 encoder.
 * 
 */
class Compressor {
	
	/**
	 * Index i is the 6-bit value that character stands for, and Decompressor's DECODE_TABLE holds
	 * the same order in reverse.
	 */
	private static final String ALPHABET = 
			".0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

	/**
	 * Do a naive string replace all.
	 */
	private static void replaceAll(StringBuilder sb, String find, String replacement) {
		for (int index = sb.indexOf(find), lastIndex = -1; index >= 0 && index >= lastIndex; ) {
			// Searching resumes after the inserted text, so a replacement is never matched again.
			// For example, find "ab" with replacement "x" turns "aabb" into "axb" in one pass.
			sb.replace(index, index + find.length(), replacement);
			lastIndex = index + replacement.length(); 
			index = sb.indexOf(find, lastIndex);
		}
	}

	/**
	 * Replace all the replacement table entries in a payload.
	 */
	static String applyReplacements(final String[] replacementTable, final String payload) {
		StringBuilder builder = new StringBuilder(payload);
		for (int i = 0; i < replacementTable.length; i++) {
			// Entries are applied in table order, so earlier ones win where patterns overlap.
			// Entry 0 becomes char 1 and entry 30 becomes char 31.
			replaceAll(builder, replacementTable[i], String.valueOf((char) (i + 1)));
		}
		return builder.toString();
	}
	
	static String compress(String uncompressed, int version) throws PayloadException {
		String[] replacementTable = CompressionTables.getInstance().getReplacements(version);
		Map<Character, HuffmanCode> table = CompressionTables.getInstance().getHuffmanCodes(version);
		
		if (replacementTable == null) {
			throw new PayloadException("Replacement table not available for compression version: " + version);
		}
		
		if (table == null) {
			throw new PayloadException("Huffman table not available for compression version: " + version);
		}

		// The checksum covers the text before replacement, which is what Decompressor rebuilds and
		// checks.
		int checksum = Checksum.checksum(uncompressed);
		String replaced = applyReplacements(replacementTable, uncompressed);
		
		BitWriter writer = new BitWriter(table);
		// The header splits version and replaced length across two 6-bit groups. Their low 3 bits
		// hold version bits 3-5, then version bits 0-2; their high 3 bits hold length bits 0-2,
		// then 3-5. For example, version 1 with length 10 gives 16 and 9, written as "F8".
		writer.write(new HuffmanCode(6, ((version & 0x38) >>> 3) | ((replaced.length() & 7) << 3)));
		writer.write(new HuffmanCode(6, (version & 7) | (replaced.length() & 0x38)));
		for (int i = 0; i < replaced.length(); i++) {
			char s = replaced.charAt(i);
			HuffmanCode code = table.get(s);
			if (code == null) {
				throw new PayloadException(
						"Uncompressed payload contains invalid character: '" + s + "'" +
						" (ASCII code " + (int) s + ") at index " + i);
			}
			writer.write(code);
		}
		
		return writer.finish(checksum);
	}
	
	private static class BitWriter {
		private final StringBuilder out = new StringBuilder();
		private int bitCount = 0;
		private int bitBuffer = 0;
		
		private final Map<Character, HuffmanCode> codes;
		
		private BitWriter(Map<Character, HuffmanCode> codes) {
			this.codes = codes;
		}
		
		private void write(HuffmanCode code) {
			// Fewer than 6 bits stay pending between calls, so the 16-bit codes in the shown
			// tables leave at most 21 bits in the int.
			bitBuffer <<= code.bitLength;
			bitBuffer |= code.code;
			bitCount += code.bitLength;
			
			while (bitCount >= 6) {
				int index = (bitBuffer >> (bitCount - 6)) & 0x3f;
				char c = ALPHABET.charAt(index);
				out.append(c);
				bitCount -= 6;
				// XOR clears exactly the 6 bits just emitted, leaving only the pending low bits.
				bitBuffer ^= (index << bitCount);
			}
		}
		
		private String finish(int checksum) {
			// c1 indexes ALPHABET without a mask, so the checksum must be below 2^18.
			int c1 = checksum >> 12;
			int c2 = (checksum >> 6) & 0x3f;
			int c3 = checksum & 0x3f;
			
			HuffmanCode code = codes.get('\0');
			write(code);
			// Zero bits fill out the last character. For example, 2 pending bits get 4 padding
			// bits, so the checksum starts on a fresh character.
			if (bitCount > 0) {
				write(new HuffmanCode(6 - bitCount, 0));
			}
			
			out.append(ALPHABET.charAt(c1)).append(ALPHABET.charAt(c2)).append(ALPHABET.charAt(c3));
			
			return out.toString();
		}
	}
}
