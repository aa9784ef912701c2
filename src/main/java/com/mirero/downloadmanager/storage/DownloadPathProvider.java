package com.mirero.downloadmanager.storage;

import android.content.Context;
import android.os.Environment;

import com.mirero.downloadmanager.DownloadManagerHolder;

import java.io.File;

/**
 * Where downloads are saved when the caller gives no directory: the app's external download
 * directory, or its internal files when no external storage is mounted.
 */
public class DownloadPathProvider {

    private static class InstanceHolder {
        private static final DownloadPathProvider INSTANCE = new DownloadPathProvider();
    }

    public static DownloadPathProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private DownloadPathProvider() {
    }

    public String getDefaultStoragePath() {
        Context context = DownloadManagerHolder.getInstance().getContext();
        if (context == null) {
            return null;
        }
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
