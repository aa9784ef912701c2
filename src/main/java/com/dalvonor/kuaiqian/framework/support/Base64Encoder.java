/*
 * Implements Base64 over streams: encode maps each 3 input bytes to 4 alphabet bytes and pads a
 * short final group, while decode reverses it, skipping whitespace inside the data and reading the
 * last four characters as a possibly padded group. The constructor fills decodeTable from
 * alphabet, so both directions share one mapping.
 */
package com.dalvonor.kuaiqian.framework.support;

import java.io.IOException;
import java.io.OutputStream;

public final class Base64Encoder implements StreamEncoder
{
	protected final byte[] alphabet = { 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86,
            87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117,
            118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47 };
	/**
	 * Inverse of alphabet, indexed by character code and built once by buildDecodeTable.
	 */
	protected final byte[] decodeTable = new byte[128];
	
	protected byte padding = 61;
	
	private static boolean isWhitespace(char c)
	{
		return c == '\n' || c == '\r' || c == '\t' || c == ' ';
	}
	
	/**
	 * Returns the first non-whitespace index at or after index, or nData when only whitespace
	 * remains.
	 */
	private static int skipWhitespace(String data, int index, int nData)
	{
		while (index < nData)
		{
			if (!isWhitespace(data.charAt(index))) {
				return index;
			}
			index++;
		}
		return index;
	}
	
	public Base64Encoder()
	{
		buildDecodeTable();
	}
	
	private void buildDecodeTable()
	{
		for (int i = 0; i < this.alphabet.length; i++)
		{
			// Entry i of alphabet maps back to the 6-bit value i.
			this.decodeTable[this.alphabet[i]] = ((byte) i);
		}
	}
	
	@Override
	public final int decode(String data, OutputStream out)
		throws IOException
	{
		int outLen = 0;
		
		int nData = data.length();
		// Trailing whitespace is dropped so the last four counted characters are the final data
		// group.
		while ((nData > 0) && (isWhitespace(data.charAt(nData - 1)))) {
			nData--;
		}
		// the last four characters are handled separately because they may carry padding
		int nGroup = nData - 4;
		
		int index = skipWhitespace(data, 0, nGroup);
		int endIndex = 0;
		while (index < nGroup)
		{
			int uc = this.decodeTable[data.charAt(index)];
			endIndex = skipWhitespace(data, index + 1, nGroup);
			int uc0 = this.decodeTable[data.charAt(endIndex)];
			endIndex = skipWhitespace(data, endIndex + 1, nGroup);
			int uc1 = this.decodeTable[data.charAt(endIndex)];
			endIndex = skipWhitespace(data, endIndex + 1, nGroup);
			int uc2 = this.decodeTable[data.charAt(endIndex)];
			
			// Four 6-bit values pack into 3 bytes; write keeps only the low 8 bits, so the high
			// bits left over by each shift are discarded.
			out.write(uc << 2 | uc0 >> 4);
			out.write(uc0 << 4 | uc1 >> 2);
			out.write(uc1 << 6 | uc2);
			
			index = skipWhitespace(data, endIndex + 1, nGroup);
			outLen += 3;
		}
		
		char c0 = data.charAt(nData - 4);
		char c1 = data.charAt(nData - 3);
		char c2 = data.charAt(nData - 2);
		char c3 = data.charAt(nData - 1);
		int tailLen;
		// Padding in the third position leaves 12 bits, enough for one byte; padding only in the
		// fourth position leaves 18 bits, enough for two bytes.
		if (c2 == this.padding)
		{
			out.write(this.decodeTable[c0] << 2 | this.decodeTable[c1] >> 4);
			tailLen = 1;
		}
		else if (c3 == this.padding)
		{
			int uc = this.decodeTable[c0];
			int uc0 = this.decodeTable[c1];
			int uc1 = this.decodeTable[c2];
			out.write(uc << 2 | uc0 >> 4);
			out.write(uc0 << 4 | uc1 >> 2);
			tailLen = 2;
		}
		else
		{
			int uc = this.decodeTable[c0];
			int uc0 = this.decodeTable[c1];
			int uc1 = this.decodeTable[c2];
			int uc2 = this.decodeTable[c3];
			out.write(uc << 2 | uc0 >> 4);
			out.write(uc0 << 4 | uc1 >> 2);
			out.write(uc1 << 6 | uc2);
			tailLen = 3;
		}
		return tailLen + outLen;
	}
	
	@Override
	public final int encode(byte[] data, int nData, OutputStream out)
		throws IOException
	{
		int outLen = 0;
		
		// Whole 3-byte groups are encoded first; for 5 bytes nRemain is 2 and the loop covers the
		// first 3.
		int nRemain = nData % 3;
		nData -= nRemain;
		for (int i = 0; i < nData; i += 3)
		{
			int b0 = data[i] & 0xFF;
			int b1 = data[i + 1] & 0xFF;
			int b2 = data[i + 2] & 0xFF;
			out.write(this.alphabet[(b0 >>> 2 & 0x3F)]);
			out.write(this.alphabet[((b0 << 4 | b1 >>> 4) & 0x3F)]);
			out.write(this.alphabet[((b1 << 2 | b2 >>> 6) & 0x3F)]);
			out.write(this.alphabet[(b2 & 0x3F)]);
		}
		
		switch (nRemain)
		{
		case 1:
		{
			int uc = data[nData] & 0xFF;
			out.write(this.alphabet[(uc >>> 2 & 0x3F)]);
			out.write(this.alphabet[(uc << 4 & 0x3F)]);
			out.write(this.padding);
			out.write(this.padding);
			break;
		}
		case 2:
		{
			int uc = data[nData] & 0xFF;
			int uc0 = data[nData + 1] & 0xFF;
			out.write(this.alphabet[(uc >>> 2 & 0x3F)]);
			out.write(this.alphabet[((uc << 4 | uc0 >>> 4) & 0x3F)]);
			out.write(this.alphabet[(uc0 << 2 & 0x3F)]);
			out.write(this.padding);
			break;
		}
		default:
			break;
		}
		
		// outLen is still 0 here, so the result is 4 per full group plus 4 for a padded tail: 5
		// bytes give 4 + 4 = 8.
		return (nRemain != 0 ? 4 : outLen) + nData / 3 * 4;
	}
}
