package com.mirero.downloadmanager.util;

import com.mirero.downloadmanager.storage.DownloadPathProvider;

/**
 * Static access to the default download directory.
 */
public class DownloadPathHelper {

    public static String getDownloadDirectory() {
        return DownloadPathProvider.getInstance().getDefaultStoragePath();
    }
}
