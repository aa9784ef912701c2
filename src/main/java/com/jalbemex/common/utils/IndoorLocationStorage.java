package com.jalbemex.common.utils;

import android.os.Environment;

import java.io.File;

/**
 * Storage location of the indoor location engine's data files.
 */
public class IndoorLocationStorage {

    /** Folder (without trailing separator) where the location data is kept. */
    public static String getDataFolder() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator + "indoorlocation";
    }
}
