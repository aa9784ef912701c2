package com.galvalio.o2o.business.arseekmonsters.face;

import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.mirero.base.config.AppContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Tells the media scanner about saved pictures, so they show in the album.
 */
public class MediaScannerHelper {

    /**
     * Scans every file directly inside the directory.
     */
    public static void scanDirectory(String directory) {
        if (TextUtils.isEmpty(directory)) {
            return;
        }
        File[] files = new File(directory).listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        List<String> paths = new ArrayList<>();
        for (File file : files) {
            if (file.isFile()) {
                paths.add(file.getAbsolutePath());
            }
        }
        if (!paths.isEmpty()) {
            MediaScannerConnection.scanFile(AppContextHolder.getContext(), paths.toArray(new String[0]), null, null);
        }
    }
}
