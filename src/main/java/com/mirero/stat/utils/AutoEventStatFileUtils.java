package com.mirero.stat.utils;

import com.mirero.stat.common.Constants;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * File helpers for the automatic event log: the same folder as the manual log, with its own log
 * and cache file names. Closing, counting and trimming come from StatFileUtils.
 */
public class AutoEventStatFileUtils extends StatFileUtils {

    public static File getLogCacheFile() {
        // getLogDir may return null, and then this name resolves against the working directory.
        return new File(getLogDir(), Constants.AUTO_LOG_CACHE_FILE);
    }

    public static File getLogFile(File directory) throws FileNotFoundException {
        if (directory == null) {
            throw new FileNotFoundException("cannot create file : null");
        }
        return new File(directory, Constants.AUTO_LOG_FILE_NAME);
    }

    public static File getLogFile() throws FileNotFoundException {
        return getLogFile(getLogDir());
    }
}
