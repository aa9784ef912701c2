/*
 * A base class that gives skin tasks the skin download directory and a lookup for a finished
 * download file. getSkinDir() picks external app storage, or the cache directory when that is
 * missing, and ensures a "skin" subfolder exists. findCompletedFile() returns the first download
 * for a URL that is complete and still on disk.
 */
package com.galvalio.o2o.business.skin.task;

import android.text.TextUtils;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.downloadmanager.DownloadManagerHolder;
import com.mirero.downloadmanager.download.DownloadManager.DownloadInfo;

import java.io.File;
import java.util.List;

public abstract class SkinTask {

    protected String getSkinDir() {
        File skinFile = null;
        skinFile = AppContextHolder.getContext().getExternalFilesDir(null);

        // Falls back to the internal cache directory when external storage is unavailable or not
        // present.
        if (skinFile == null || !skinFile.exists()) {
            skinFile = AppContextHolder.getContext().getCacheDir();
        }

        String skinFilePath = skinFile.getAbsolutePath() + "/skin";

        skinFile = new File(skinFilePath);
        // mkdir creates only the last folder. On failure the method returns null, and callers must
        // check for it.
        if (!skinFile.exists() && !skinFile.mkdir()) {
            skinFilePath = null;
        }

        return skinFilePath;
    }

    protected boolean fileExists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Returns null when there are no records, or when no record is both complete and backed by an
     * existing file.
     */
    protected String findCompletedFile(String result) {
        List<DownloadInfo> list = DownloadManagerHolder.getInstance().queryDownloads(result);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }

        for (DownloadInfo downloadInfo : list) {
            if (null == downloadInfo) {
                continue;
            }

            if (!DownloadManagerHolder.isDownloadComplete(downloadInfo)) {
                continue;
            }

            String filePath = downloadInfo.getFilePath();
            if (!fileExists(filePath)) {
                continue;
            }

            return filePath;
        }

        return null;
    }

}
