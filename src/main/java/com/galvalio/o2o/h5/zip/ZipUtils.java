/*
 * Extracts every entry of a zip file under a target folder. Directory entries become folders, and
 * file entries get their parent folders created before their bytes are copied in 1024-byte chunks.
 * Any IOException stops the extraction and is rethrown wrapped with a fixed prefix. Streams are
 * closed per entry and the zip file at the end, whether or not extraction succeeded.
 */
package com.galvalio.o2o.h5.zip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {

    /**
     * 解压zip文件到指定目录
     * 
     * @param zipFile 待解压的zip文件
     * @param descDir 解压目录
     * @throws IOException 解压失败时抛出
     */

    public static void extract(File zipFile, File descDir) throws IOException {
        // Kept null until opened so the finally block closes the zip only if the constructor
        // succeeded.
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipFile);
            for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements();) {
                ZipEntry entry = entries.nextElement();
                String zipEntryName = entry.getName();
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    // A directory entry name ends in a separator, which is cut off, so "img/"
                    // creates descDir/img.
                    if (entry.isDirectory()) {
                        String name = entry.getName();
                        name = name.substring(0, name.length() - 1);
                        File folder = new File(descDir + File.separator + name);
                        folder.mkdirs();
                    } else {
                        // The parent folder is built from the text before the last backslash, then
                        // again from the text before the last forward slash. For example,
                        // "css/main.css" creates descDir/css.
                        int index = zipEntryName.lastIndexOf("\\");
                        if (index != -1) {
                            File folder = new File(descDir + File.separator + zipEntryName.substring(0, index));
                            folder.mkdirs();
                        }
                        index = zipEntryName.lastIndexOf("/");
                        if (index != -1) {
                            File folder = new File(descDir + File.separator + zipEntryName.substring(0, index));
                            folder.mkdirs();
                        }
                        File descFile = new File(descDir + File.separator + entry.getName());
                        // 拒绝指向解压目录之外的条目
                        String descDirPath = descDir.getCanonicalPath() + File.separator;
                        // The trailing separator in descDirPath keeps a sibling path such as
                        // "/data/h5x/a" from passing a prefix test against "/data/h5".
                        if (!descFile.getCanonicalPath().startsWith(descDirPath)) {
                            throw new IOException("非法的压缩条目：" + zipEntryName);
                        }
                        in = zip.getInputStream(entry);
                        // An existing file at this path is overwritten.
                        out = new FileOutputStream(descFile);

                        int len = 0;
                        byte[] buffer = new byte[1024];
                        // read returns -1 at end of entry, and only the len bytes actually read
                        // are written.
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                        out.flush();
                    }
                } catch (IOException exception) {
                    exception.printStackTrace();
                    // One failing entry ends the whole extraction. Files already written stay on
                    // disk, and the outer catch wraps this exception once more.
                    throw new IOException("\u89e3\u538b\u5931\u8d25\uff1a" + exception.toString());
                } finally {
                    // Close errors are ignored so they cannot mask the original failure.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                        }

                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        } catch (IOException exception) {
            exception.printStackTrace();
            throw new IOException("\u89e3\u538b\u5931\u8d25\uff1a" + exception.toString());
        } finally {
            // Closed even after a failure; an error while closing is ignored.
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {

                }
            }
        }
    }
}
