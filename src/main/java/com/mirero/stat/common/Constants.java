/*
 * Shared names for the log and cache files, the entry separator, the external-storage root path,
 * and keys named cells, mcc, mnc, lac, cid and strength.
 */
package com.mirero.stat.common;

import android.os.Environment;

import java.io.File;

/**
 * 用来 定义 一些常量
 * <p/>
 */
public class Constants {
    public static final String LOG_FILE_NAME = "wanda_stat_log";
    public static final String AUTO_LOG_FILE_NAME = "auto_stat_log";
    public static final String AUTO_LOG_CACHE_FILE = "cache_auto_stat_log";
    public static final String LOG_CACHE_FILE = "cache_wanda_stat_log";
    /**
     * Starts with a newline so the star line always sits on its own line; the readers compare
     * lines against its trimmed form.
     */
    public static final String LOG_FILE_SEPARATOR = "\n********************************************\n";
    /**
     * Read once, at class initialization, from the external storage directory.
     */
    public static final String SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String APP_PATH = "wanda" + File.separator + "stat";
    public static final String ROOT_PATH = SDCARD_PATH + File.separator + APP_PATH;

    public static final String CELLS = "cells";
    public static final String MCC = "mcc";
    public static final String MNC = "mnc";
    public static final String LAC = "lac";
    public static final String CID = "cid";
    public static final String STRENGTH = "strength";

}
