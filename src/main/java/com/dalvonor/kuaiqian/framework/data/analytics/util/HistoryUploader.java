package com.dalvonor.kuaiqian.framework.data.analytics.util;

import android.content.Context;

import com.dalvonor.kuaiqian.framework.analytics.StatConfig;
import com.dalvonor.kuaiqian.framework.stat.upload.CommonDataTask;
import com.dalvonor.kuaiqian.framework.tracking.analytics.net.CertificateStore;
import com.dalvonor.kuaiqian.framework.utils.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Uploads the records cached in stat.cache and watches the size of log files.
 */
public class HistoryUploader {

    private static final int MAX_UPLOAD_SIZE = 10 * 1024 * 1024;

    /**
     * Posts the cached records to the event URL and removes the cache file once they are sent.
     */
    public static void upload(Context context) {
        if (context == null) {
            return;
        }
        String path = CommonDataTask.getCacheFilePath(context);
        ByteArrayOutputStream os = null;
        try {
            synchronized (StatConfig.cacheLock) {
                os = StatFileStore.readFile(path, MAX_UPLOAD_SIZE);
            }
            if (os != null && CertificateStore.post(StatConfig.getEventUrl(), os)) {
                synchronized (StatConfig.cacheLock) {
                    StatLog.logDebug("HistoryUploader", "remove cache file:" + path);
                    new File(path).delete();
                }
            }
        } catch (Exception e) {
            StatLog.logException("HistoryUploader", e);
        } finally {
            IoUtils.closeQuietly(os);
        }
    }

    /**
     * True when the file exists and is within maxSize; a larger file is deleted so it cannot grow
     * without limit.
     */
    public static boolean checkFileSize(String path, int maxSize, Object lock) {
        if (path == null || path.length() == 0) {
            return false;
        }
        synchronized (lock) {
            File file = new File(path);
            if (!file.exists()) {
                return false;
            }
            if (file.length() > maxSize) {
                StatLog.info("HistoryUploader", "log file too large, removed: " + path);
                file.delete();
                return false;
            }
            return true;
        }
    }
}
