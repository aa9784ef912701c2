package com.mirero.sdk.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Cache directories.
 */
public class StorageUtils {

    /**
     * The directory cacheDir under the external storage when it is mounted and writable,
     * otherwise the application's own cache directory. Created when missing.
     */
    public static File getOwnCacheDirectory(Context context, String cacheDir) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                dir = new File(external, cacheDir);
                if (!dir.exists() && !dir.mkdirs()) {
                    dir = null;
                }
            }
        }
        if (dir == null) {
            dir = new File(context.getCacheDir(), cacheDir);
            if (!dir.exists() && !dir.mkdirs()) {
                dir = context.getCacheDir();
            }
        }
        return dir;
    }
}
