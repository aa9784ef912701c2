/*
 * Extracts every entry of a zip archive into a target directory, creating that directory and each
 * entry's parent folders as needed. Each entry's canonical path is checked against the canonical
 * target before anything is written, and files are copied in 1024-byte chunks. unzip returns false
 * only when an argument is null; otherwise it returns true or throws, and the ZipFile is closed in
 * either case.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import com.mirero.log.WdLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {

	private static String tag = "ZipUtil";

	/**
	 * 解压缩功能. 将zipFileString文件解压到outPathString目录下.
	 * 
	 * @throws Exception
	 */
	public static boolean unzip(String zipFileString, String outPathString) throws Exception {

		if (zipFileString != null && outPathString != null) {
			// An archive whose path contains Resource_IdentifyElements extracts into a subfolder
			// of that name, so out becomes out/Resource_IdentifyElements.
			if (zipFileString.contains("Resource_IdentifyElements")) {
				outPathString += File.separator + "Resource_IdentifyElements";
			}
			File f = new File(zipFileString);
			File destFile = new File(outPathString);

			if (!destFile.exists() || !destFile.isDirectory()) {
				destFile.mkdirs();
			}

			ZipFile zipFile = new ZipFile(f);

			try {
				Enumeration<?> entries = zipFile.entries();
				while (entries.hasMoreElements()) {
					ZipEntry entry = (ZipEntry)entries.nextElement();
					// An entry such as ../x whose canonical path leaves the target stops the whole
					// extraction with an IOException; entries extracted before it stay on disk.
					if (!isInsideDir(destFile, new File(entryPath(outPathString, entry)))) {
						throw new IOException("Zip entry outside target directory: " + entry.getName());
					}
					String entryPath = prepareEntryDir(outPathString, entry);

					File itemFile = new File(entryPath);

					if (entry.isDirectory()) {
						if ((!itemFile.exists() || itemFile.isFile())) {
							itemFile.mkdirs();
						}
					} else {
						// An existing file is deleted before it is rewritten.
						if (itemFile.exists()) {
							itemFile.delete();
						}
						writeStream(itemFile, zipFile.getInputStream(entry));
					}
				}

			} catch (Exception e) {
				throw e;
			} finally {
				if (zipFile != null) {
					zipFile.close();
				}
			}
		} else {
			WdLog.log(tag, "parameter is null");
			return false;
		}
		return true;
	}

	private static void writeStream(File file, InputStream input) throws Exception {
		BufferedInputStream bufferIn = new BufferedInputStream(input);
		int len;
		byte[] buf = new byte[1024];

		BufferedOutputStream bufferOut = new BufferedOutputStream(new FileOutputStream(file));
		// Reads until read returns -1, and each pass writes only len bytes, so a short final chunk
		// is copied exactly.
		while ((len = input.read(buf, 0, 1024)) != -1) {
			bufferOut.write(buf, 0, len);
		}
		bufferOut.flush();
		bufferOut.close();
		bufferIn.close();
	}

	/**
	 * 初始化解压后准备存放文件的目录
	 * 
	 * @param outputPath
	 *            zip文件解压到的目录
	 * 
	 * @param entry
	 *            ZipEntry
	 * 
	 * @return 解压后文件路径
	 */
	private static String prepareEntryDir(String outputPath, ZipEntry entry) {
		String entryPath = entryPath(outputPath, entry);

		// Everything before the last separator is the entry's parent folder, e.g. out/a/b.png
		// creates out/a.
		int index = entryPath.lastIndexOf(File.separator);

		String dir = "";

		if (index != -1) {
			dir = entryPath.substring(0, index);
		}

		File dirFile = new File(dir);

		if (!dirFile.exists() || !dirFile.isDirectory()) {
			dirFile.mkdirs();
		}
		return entryPath;
	}

	private static boolean isInsideDir(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath();
		String target = file.getCanonicalPath();
		// Appending the separator stops a sibling such as /data/out2 from matching a base of
		// /data/out; the base itself also counts as inside.
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.equals(base) || target.startsWith(prefix);
	}

	private static String entryPath(String outputPath, ZipEntry entry) {
		String entryName = entry.getName();

		return outputPath + File.separator + entryName;
	}
}
