/*
 * Static helpers that read a whole file into memory, write a byte array to a file, and delete a
 * file. Each reports failure through null or false instead of throwing.
 */
package com.galvalio.o2o.h5.zip;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

	/**
	 * Returns null, not an empty array, when opening or reading fails; an existing empty file
	 * gives a zero-length array.
	 */
	public static  byte[] readBytes(File file) {
		byte[] datas = null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		BufferedInputStream reader = null;
		try {
			reader = new BufferedInputStream(new FileInputStream(file));
			byte[] buffer = new byte[1024 * 8];
			int count;
			// Reads in 8 KB chunks until end of stream, so the whole file ends up in memory at
			// once.
			while ((count = reader.read(buffer)) != -1) {
				out.write(buffer, 0, count);
				out.flush();
			}

			datas = out.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return datas;
	}

	public  static boolean writeBytes(byte[] datas, File file) {
		boolean result = false;
		BufferedOutputStream bos = null;
		try {
			bos = new BufferedOutputStream(new FileOutputStream(file));
			try {
				bos.write(datas);
				bos.flush();
			} catch (IOException e) {
				e.printStackTrace();
				// The finally block still runs on this early return, so the stream is also closed
				// after a failed write.
				return false;
			}

			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (bos != null) {
					bos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static boolean deleteFile(File file) {
		boolean result = false;
		// A null or missing file returns false without any delete attempt.
		if (file != null && file.exists()) {
			try {
				file.delete();
				result = true;
			} catch (Exception ex) {
			}
		}
		return result;
	}
}
