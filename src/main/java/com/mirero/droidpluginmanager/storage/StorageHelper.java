/*
 * Resolves a per-app directory under external storage, built as root + "/Android/" + package name
 * + "/" + type, and creates it if missing. It falls back to the public directory for the type when
 * there is no context, no storage root, or the directory cannot be created. It returns null if any
 * step throws.
 */
package com.mirero.droidpluginmanager.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class StorageHelper {

    private final static String ROOT_DIR = "/Android/";

    /**
     * Cached by the first call that has a context; while getRootDir returns "" it stays empty and
     * is read again on the next call.
     */
    private static String sRootDir = "";

    public static File getExternalFilesDir(Context context, String type) {
        File file = null;
        try {
            if (context == null) {
                file = Environment.getExternalStoragePublicDirectory(type);
            } else {
                if (TextUtils.isEmpty(sRootDir)) {
                    sRootDir = getRootDir();
                }

                if (TextUtils.isEmpty(sRootDir)) {
                    // no external storage
                    file = Environment.getExternalStoragePublicDirectory(type);
                } else {
                    if (TextUtils.isEmpty(type)) {
                        type = "";
                    }
                    String pkgName = context.getPackageName();

                    StringBuilder dirName = new StringBuilder(sRootDir);
                    // Example: root /storage/emulated/0, package com.example.app and type Pictures
                    // give /storage/emulated/0/Android/com.example.app/Pictures.
                    dirName.append(ROOT_DIR).append(pkgName).append("/").append(type);

                    file = new File(dirName.toString());
                    if (!file.exists() && !file.mkdirs()) {
                        file = Environment.getExternalStoragePublicDirectory(type);
                    }
                }
            }
        } catch (Throwable t) {
            file = null;
            t.printStackTrace();
        }

        return file;
    }

    public static String getRootDir() {
        File file = Environment.getExternalStorageDirectory();
        if (file == null) {
            return "";
        }

        return file.getAbsolutePath();
    }
}
