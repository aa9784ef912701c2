/*
 * Keeps a static text buffer that flush writes to a "log" file under the app cache's Log
 * directory, guarded by the shared upload lock, but only while the enabled switch is on.
 * openLogFile flushes first and then asks HistoryUploader to check that file against a size limit
 * that depends on debug mode.
 */
package com.dalvonor.kuaiqian.framework.tracking.analytics.log;

import com.dalvonor.kuaiqian.framework.analytics.StatConfig;
import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.dalvonor.kuaiqian.framework.data.analytics.util.HistoryUploader;
import com.dalvonor.kuaiqian.framework.data.analytics.util.StatFileStore;

import java.io.File;

public class ConfigSync {

    private static final String TAG = ConfigSync.class.getSimpleName();

    private static final StringBuffer logBuffer;

    private static String logName;
    private static boolean enabled = false;

    static {
        logBuffer = new StringBuffer();
        logName = "";
    }

    private static int getMaxFileSize() {
        if (!StatService.isDebugMode()) {
            // In release mode the limit is 5,242,880 bytes; debug mode doubles it to 10,485,760.
            return 5 * 1024 * 1024;
        } else {
            return 10 * 1024 * 1024;
        }
    }

    public static synchronized void flush() {
        if (isEnabled()) {
            synchronized (StatConfig.uploadLock) {
                StatFileStore.write(getLogFilePath(), logBuffer.toString());
                // Clearing happens under the same lock as the write, so text is dropped only after
                // it has been passed to the file store.
                logBuffer.setLength(0);
            }
        }
    }

    private static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        ConfigSync.enabled = enabled;
    }

    private static String getLogFilePath() {
        // Stays empty when the directory can't be created, so callers then get an empty path.
        String backupParent = "";
        try {
            File file = getLogDir();
            if (null != file) {
                backupParent = file.getAbsolutePath() + "/" + "log";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return backupParent;
    }

    private static File getLogDir() {
        File file = new File(StatService.getAppContext().getCacheDir().getAbsolutePath() + "/Log");
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        return file;
    }

    public static boolean openLogFile() {
        // Flushing first means pending buffered text counts toward the size checked next.
        flush();
        String catchpath = getLogFilePath();
        return HistoryUploader.checkFileSize(catchpath,
                getMaxFileSize(), StatConfig.uploadLock);
    }
}
