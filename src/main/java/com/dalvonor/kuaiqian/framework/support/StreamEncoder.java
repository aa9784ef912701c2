/*
 * Stream-based encode and decode contract; Base64Encoder implements it and returns the number of
 * bytes it writes.
 */
package com.dalvonor.kuaiqian.framework.support;

import java.io.IOException;
import java.io.OutputStream;

public abstract interface StreamEncoder
{
	public abstract int decode(String data, OutputStream out)
					throws IOException;
	
	public abstract int encode(byte[] data, int length, OutputStream out)
					throws IOException;
}
