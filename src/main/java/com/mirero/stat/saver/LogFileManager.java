package com.mirero.stat.saver;

import android.text.TextUtils;

import com.mirero.stat.common.ConfigManager;
import com.mirero.stat.common.Constants;
import com.mirero.stat.utils.StatFileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Manual event log records are stored as the record text followed by a separator line of asterisks. The count
 * of those lines is the count of records.
 */
public class LogFileManager {

    /**
     * A negative value means the log file has not been counted yet. This field is static and
     * unsynchronised.
     */
    private static int sSavedLogCount = -1;

    private LogFileManager() {

    }

    private static class ManagerHolder {
        private static final LogFileManager mInstance = new LogFileManager();
    }

    public static LogFileManager getInstance() {
        return ManagerHolder.mInstance;
    }

    /**
     * The file is scanned only while the value is negative. After that, the cached value is
     * returned.
     */
    public static int getSavedLogCount() {
        if (sSavedLogCount < 0) {
            sSavedLogCount = getInstance().obtainSavedLogsCount();
        }

        return sSavedLogCount;
    }

    public static void increaseLogCount() {
        // This makes the count start from the file's records and not from -1. For example, with 3
        // saved records the first increment gives 4, not 0.
        getSavedLogCount();
        sSavedLogCount++;
    }

    public int obtainSavedLogsCount() {
        int count = 0;
        BufferedReader in = null;
        FileInputStream inStream = null;
        try {
            File file = StatFileUtils.getLogFile();
            inStream = new FileInputStream(file);
            in = new BufferedReader(new InputStreamReader(inStream));
            String line;
            while ((line = in.readLine()) != null) {
                // Both sides are trimmed, because the constant carries newlines while the stored
                // line holds only the asterisks.
                if (line.trim().equals(Constants.LOG_FILE_SEPARATOR.trim())) {
                    ++count;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the underlying stream is enough here, because the readers only wrap it.
            StatFileUtils.closeInStream(inStream);
        }

        return count;
    }

    public File getCacheFile() {
        return StatFileUtils.getLogCacheFile();
    }

    /**
     * Returns false on any exception, and then the count is not increased. A record containing its
     * own line of only asterisks would later be read back as two records.
     */
    public boolean saveLog(String log) {
        boolean saved = true;
        FileWriter writer = null;
        try {
            File file = StatFileUtils.getLogFile();
            // The file is opened in append mode, so existing records are kept.
            writer = new FileWriter(file, true);
            String saveString = getEventSaveString(log);
            if (!TextUtils.isEmpty(saveString)) {
                writer.write(saveString);
            }
            increaseLogCount();
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        } finally {
            StatFileUtils.closeWriter(writer);
        }

        return saved;
    }

    private String getEventSaveString(String log) {
        StringBuilder sb = new StringBuilder();
        sb.append(log);
        // The separator starts with a newline, so a record without a trailing newline still ends
        // before the marker line.
        sb.append(Constants.LOG_FILE_SEPARATOR);
        return sb.toString();
    }

    /**
     * Returns null when the file cannot be obtained, and callers check for that.
     */
    public File getLogFile() {
        File file = null;
        try {
            file = StatFileUtils.getLogFile();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Overwrites the cache file with the head of the log file. It stops after the separator line
     * of the record numbered by ConfigManager's cache count. A count of 50 copies the first 50
     * records. A count of 0 or less copies only the first line.
     */
    private void copyLogsToCache() {
        FileInputStream inStream = null;
        PrintWriter out = null;
        File cacheFile = getCacheFile();
        File logFile = getLogFile();
        if (cacheFile == null || logFile == null) {
            return;
        }
        try {
            inStream = new FileInputStream(logFile);
            out = new PrintWriter(cacheFile);
            BufferedReader in = new BufferedReader(new InputStreamReader(inStream));
            String line;
            int logCount = 0;
            while ((line = in.readLine()) != null) {
                out.println(line);
                if (line.equals(Constants.LOG_FILE_SEPARATOR.trim())) {
                    ++logCount;
                }
                // 每写一行后检查是否已达到缓存条数
                if (logCount >= ConfigManager.getConfigManager().getStatConfig().getCacheLogsCount()) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StatFileUtils.closeInStream(inStream);
            StatFileUtils.closeWriter(out);
        }
    }

    /**
     * Any exception here is swallowed. If removing the head fails, the cache file is kept, and the
     * next copy overwrites it.
     */
    public void removeSentCacheLogs() {
        try {
            File cacheFile = StatFileUtils.getLogCacheFile();
            // The cache is measured before it is deleted, because that size decides how much is
            // cut from the log file.
            int savedCount = StatFileUtils.countFileLines(cacheFile);
            File logFile = StatFileUtils.getLogFile();
            StatFileUtils.removeHeadLines(logFile, savedCount);
            // The count is marked as not loaded, so the next getSavedLogCount recounts the file.
            sSavedLogCount = -1;
            if (cacheFile != null && cacheFile.exists()) {
                cacheFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when there is no cache file or reading fails, and an empty list when no
     * complete record exists.
     */
    public List<String> retrieveLogs() {
        File file = getCacheFile();
        if (file == null) {
            return null;
        }
        // The cache is refreshed from the log file before every read.
        copyLogsToCache();
        BufferedReader in = null;
        FileInputStream inStream = null;
        try {
            inStream = new FileInputStream(file);
            in = new BufferedReader(new InputStreamReader(inStream));
            List<String> result = new ArrayList<String>();
            String line;
            StringBuffer sb = new StringBuffer();
            while ((line = in.readLine()) != null) {
                if (line.equals(Constants.LOG_FILE_SEPARATOR.trim())) {
                    // Text after the last separator line is never added, so only complete records
                    // are returned.
                    result.add(sb.toString());
                    sb.delete(0, sb.length());
                } else {
                    // Lines are joined without a line break, so a multi-line record comes back as
                    // one line.
                    sb.append(line);
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            StatFileUtils.closeInStream(inStream);
        }
    }
}
