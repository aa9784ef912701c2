/*
 * A single access point for skin work. startTasks() launches the skin-list and flash-screen
 * fetches, and getSkinFilePath() maps the next cached screen entry to the file path of its
 * download.
 */
package com.galvalio.o2o.business.skin;

import com.galvalio.o2o.business.skin.task.FlashScreenTask;
import com.galvalio.o2o.business.skin.task.SkinDownloadTask;
import com.galvalio.o2o.business.skin.task.SkinScreenCache;
import com.mirero.downloadmanager.DownloadManagerHolder;

public class SkinManager {

    private static SkinManager instance;

    /**
     * The instance is created lazily; synchronizing the method keeps concurrent first calls from
     * creating two instances.
     */
    public static synchronized SkinManager getInstance() {
        if (null == instance) {
            instance = new SkinManager();
        }

        return instance;
    }

    public void startTasks() {
        SkinDownloadTask skinDownloadTask = new SkinDownloadTask();
        skinDownloadTask.start();

        FlashScreenTask flashScreenTask = new FlashScreenTask();
        flashScreenTask.start();
    }

    public String getSkinFilePath() {
        // Each call moves the rotation forward, because pickNextDownloadId() marks the chosen
        // entry as shown and saves it. Two calls in a row can therefore return different paths.
        long downloadId = SkinScreenCache.pickNextDownloadId();
        return DownloadManagerHolder.getInstance().getDownloadPath(downloadId);
    }

}
