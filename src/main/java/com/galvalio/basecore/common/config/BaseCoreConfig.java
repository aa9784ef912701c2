package com.galvalio.basecore.common.config;

import android.os.Environment;

import java.io.File;

/**
 * Settings of the base core module: the root folder on external storage under which its caches
 * (images and so on) are kept. The shared instance is handed to AppContextHolder at start.
 */
public class BaseCoreConfig {

    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "o2o";

    public static final BaseCoreConfig config = new BaseCoreConfig();

    public String getRootDir() {
        return ROOT_DIR;
    }
}
