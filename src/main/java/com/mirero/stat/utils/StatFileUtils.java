/*
 * File helpers for the stat logs. They resolve the log directory from the stat config, name the
 * log and cache files inside it, close streams while only printing errors, count lines, and trim
 * the oldest lines off a file in place. getLogDir feeds both getLogFile and getLogCacheFile, and
 * it returns null when the directory cannot be made.
 */
package com.mirero.stat.utils;

import com.mirero.stat.common.ConfigManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Writer;

public class StatFileUtils {

    /**
     * Returns the existing directory, or creates it together with any missing parents. The result
     * is null when the path exists as a plain file or mkdirs fails.
     */
    public static File getDirectory(String path) {
        File directory;
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            directory = file;
        } else {
            directory = file.mkdirs() ? file : null;
        }
        return directory;
    }

    /**
     * 获取缓存文件
     * @return
     */
    public static File getLogCacheFile() {
        return new File(getLogDir(), "cache_wanda_stat_log");
    }

    /**
     * 获取日志文件
     * @param directory 文件夹
     * @return
     * @throws FileNotFoundException
     */
    public static File getLogFile(File directory) throws FileNotFoundException {
        // getLogDir yields null when the directory cannot be created, and that case is raised here
        // as a FileNotFoundException instead of returning a path.
        if (null == directory && directory == null) {
            throw new FileNotFoundException(String.format(
                    "cannot create file : %s", directory));
        }
        return new File(directory, "wanda_stat_log");
    }

    /**
     * 获取日志文件
     *
     * @return
     * @throws FileNotFoundException
     */
    public static File getLogFile() throws FileNotFoundException {
        return getLogFile(getLogDir());
    }

    /**
     * 获取默认日志问件的目录
     * @return
     */
    public static File getLogDir(){
        // The save directory is read from the shared stat config on every call, so a changed
        // config takes effect on the next lookup.
        return getDirectory(ConfigManager.getConfigManager().getStatConfig().getFileSaveDirectory());
    }

    /**
     * 关闭输入流
     *
     * @param inStream
     */
    public static void closeInStream(InputStream inStream) {
        if (inStream != null) {
            try {
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void closeOutStream(OutputStream outStream) {
        if (outStream != null) {
            try {
                // Flush and close are tried separately so that a failed flush still lets the
                // stream be closed.
                outStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public static void closeWriter(Writer writer) {
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 计算文件行数
     *
     * @param file 文件
     * @return 文件行数
     */
    public static int countFileLines(File file) {
        // Any failure, including a missing file, gives 0 lines, the same result as an empty file.
        int lineCount = 0;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            while (reader.readLine() != null) {
                lineCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            lineCount = 0;
        } finally {
            StatFileUtils.closeInStream(fis);
        }
        return lineCount;
    }

    /**
     * 移除 文件 头多行数据
     *
     * @param file 文件
     * @param line 移除的行数
     * @throws IOException
     */
    public static void removeHeadLines(File file, int line) throws IOException {

        // 打开文件.
        RandomAccessFile oldFile = new RandomAccessFile(file, "rw");

        // 当前写入文件的位置.
        long curPosition = oldFile.getFilePointer();

        // 跳过指定行数
        for (int i = 0; i < line; i++) {
            // RandomAccessFile.readLine ends a line at \n, \r or \r\n. At end of file it returns
            // null without moving, so asking for more lines than exist skips to the end and the
            // file ends up empty.
            oldFile.readLine();
        }

        // 当前读取文件的位置,即读取到line 行是的.
        long nextLinePosition = oldFile.getFilePointer();

        // 缓沖區.
        byte[] buffer = new byte[1024];
        while (true) {
            // 最后读取的返回值为-1 ，结束循环.
            int read = oldFile.read(buffer);
            if (-1 == read) {
                break;
            }
            // 把读到的数据写回到写入位置.
            oldFile.seek(curPosition);
            oldFile.write(buffer, 0, read);
            // 读写位置同时后移，再回到下次读取的位置.
            nextLinePosition += read;
            curPosition += read;

            // The write moved the single shared file pointer, so it must be put back at the next
            // unread byte before reading again.
            oldFile.seek(nextLinePosition);
        }

        // 去除文件中多余的字节，作为文件末尾.
        oldFile.setLength(curPosition);
        oldFile.close();
    }
}
