/*
 * Exposes static Base64 decode and encode over one shared Base64Encoder, turning null or empty
 * input into an empty array and stream IOExceptions into RuntimeException.
 */
package com.dalvonor.kuaiqian.framework.support;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class Base642
{
	private static final StreamEncoder encoder = new Base64Encoder();
	
	public static byte[] decode(String input)
	{
		if (TextUtils.isEmpty(input)) {
			return new byte[0];
		}
		// This is only the initial buffer capacity: 4 characters give 3 bytes, so an 8-character
		// string reserves 6.
		int size = input.length() / 4 * 3;
		
		ByteArrayOutputStream obufstream = new ByteArrayOutputStream(size);
		try
		{
			encoder.decode(input, obufstream);
		}
		catch (IOException e)
		{
			throw new RuntimeException("exception decoding base64 string: " + e);
		}
		return obufstream.toByteArray();
	}
	
	public static byte[] encode(byte[] input)
	{
		if (input == null) {
			return new byte[0];
		}
		
		// Rounds up to whole 4-character groups: 5 bytes give (5+2)/3*4 = 8.
		int size = (input.length + 2) / 3 * 4;
		
		ByteArrayOutputStream obufstream = new ByteArrayOutputStream(size);
		try
		{
			encoder.encode(input, input.length, obufstream);
		}
		catch (IOException e)
		{
			throw new RuntimeException("exception encoding base64 string: " + e);
		}
		return obufstream.toByteArray();
	}
}
