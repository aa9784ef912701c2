/*
 * Keeps local copies of pictures fetched through the shared download manager, in a classicpic
 * folder under the external files folder or, failing that, under the cache folder. handleAction is
 * the entry point. It derives a file name from the address, then either starts a download when
 * findCachedPath finds no usable file, or removes every download task for that address.
 * findCachedPath and cancelDownloads both query the download manager by address, so its task
 * records, not a scan of the folder, decide whether a picture counts as cached. The class is a
 * process-wide singleton.
 */
package com.galvalio.o2o.business.sales.cache;

import android.text.TextUtils;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.downloadmanager.DownloadManagerHolder;
import com.mirero.downloadmanager.download.DownloadTaskManager;

import java.io.File;
import java.util.List;

/**
 * 经典款图片缓存。缓存图片以地址最后一段命名，并放在“classicpic” 目录下。
 */
public class ClassicPicCache {

    /**
     * Joined to the base folder's absolute path by plain string concatenation, so it must keep its
     * leading separator. Changing it moves both where the folder is created and where new
     * downloads are saved.
     */
    public static String classicPicDir = "/classicpic";

    private static ClassicPicCache instance = null;

    /**
     * The check and the creation run under the class lock, so two threads cannot each build an
     * instance. The read after the block returns the single stored object.
     */
    public static ClassicPicCache getInstance() {
        synchronized (ClassicPicCache.class) {
            if (instance == null) {
                instance = new ClassicPicCache();
            }
        }
        return instance;
    }

    private ClassicPicCache() {
    };

    /**
     * 针对缓存得动作处理。
     * 
     * @param url 图片地址
     * @param action 需要处理得动作。1、2：当缓存不存在时下载；3：删除该地址的下载任务。
     */
    public void handleAction(String url, int action) {
        // A null or empty address stops here, before getFileName, which would throw on a null
        // address when it calls lastIndexOf.
        if (url == null || TextUtils.isEmpty(url)) {
            return;
        }

        final String fileName = getFileName(url);
        // Actions 1 and 2 both download only when no usable cached file is found, and 3 removes
        // the address's tasks. Any other value is ignored.
        switch (action) {
            case 1:
                downloadIfMissing(false, url, fileName);

                break;
            case 2:
                downloadIfMissing(true, url, fileName);
                break;
            case 3:
                cancelDownloads(url);
                break;
        }
    }

    /**
     * 将目录下的所有文件删除,若是文件也将文件删除。
     */
    public void deleteRecursive(File fileOrDirectory) {
        // Works depth-first: children are removed before their folder, because a folder that still
        // has entries cannot be deleted. A path that is neither a file nor a folder, such as one
        // that does not exist, is left alone. Delete results are not checked.
        if (fileOrDirectory.isFile()) {
            fileOrDirectory.delete();
        } else if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();

            if (files == null || files.length == 0) {
                fileOrDirectory.delete();
            } else {
                for (int i = 0; i < files.length; i++) {
                    deleteRecursive(files[i]);
                }

                fileOrDirectory.delete();
            }

        }
    }

    private void startDownload(String url, String fileName) {
        // A null folder means the classicpic folder could not be created, and in that case no
        // download is queued.
        String cacheDir = getPicCacheDir();
        if (!TextUtils.isEmpty(cacheDir)) {
            DownloadManagerHolder.getInstance().addDownload(url, getPicCacheDir(), fileName);
        }
    }

    private void downloadIfMissing(boolean noUpdate, String url, String fileName) {
        // Only a finished task whose file is still on disk counts as cached. If that file has been
        // removed, a new download is started.
        String path = findCachedPath(url);
        if (TextUtils.isEmpty(path)) {
            startDownload(url, fileName);
        }
    }

    /**
     * 删除指定链接地址得下载任务
     * 
     * @param url
     */
    private void cancelDownloads(String url) {
        // Every task recorded for this address is deleted, one id at a time. Null entries are
        // skipped, and a null or empty query result returns at once.
        List<DownloadTaskManager.DownloadInfo> downInfos = DownloadManagerHolder.getInstance().queryDownloads(url);
        if (CollectionUtils.isEmpty(downInfos)) {
            return;
        }

        for (DownloadTaskManager.DownloadInfo info : downInfos) {
            if (info == null) {
                continue;
            }

            DownloadManagerHolder.getInstance().deleteDownloads(new long[] {
                info.getId()
            });
        }
    }

    /**
     * 获取经典款图片缓存路径。外部文件目录可用时放在其下的 classicpic，否则放在 cache
     * 文件夹下的 classicpic，不存在时即会创建；创建失败时返回 null。
     * 
     * @return
     */
    public String getPicCacheDir() {
        // getExternalFilesDir can return null when shared storage is unavailable. In that case, or
        // when the returned folder does not exist, the internal cache folder is used instead.
        File cacheFile = AppContextHolder.getContext().getExternalFilesDir(null);
        String cacheDir = ((cacheFile == null || !cacheFile.exists()) ? AppContextHolder.getContext().getCacheDir() : cacheFile)
                .getAbsolutePath() + classicPicDir;
        File file = new File(cacheDir);
        // mkdir creates only the last level, which is enough because the base folder is either
        // checked to exist or supplied by the platform. If creation fails the method returns null,
        // and startDownload then queues nothing.
        if (!file.exists() && !file.mkdir()) {
            cacheDir = null;
        }
        return cacheDir;
    }

    protected boolean isFileExists(String file) {
        if (TextUtils.isEmpty(file)) {
            return false;
        } else {
            return new File(file).exists();
        }
    }

    /**
     * 查找指定链接地址的本地缓存地址
     * 
     * @param url
     * @return
     */
    public String findCachedPath(final String url) {
        // Tasks are checked in the order the manager returns them, and the first completed one
        // whose file exists wins. A null list, an empty list or no match gives null.
        List<DownloadTaskManager.DownloadInfo> downInfos = DownloadManagerHolder.getInstance().queryDownloads(url);

        if (CollectionUtils.isEmpty(downInfos)) {
            return null;
        }

        for (DownloadTaskManager.DownloadInfo info : downInfos) {
            if (info == null) {
                continue;
            }

            if (DownloadManagerHolder.isDownloadComplete(info)) {
                String filePath = info.getFilePath();
                if (isFileExists(filePath)) {
                    return filePath;
                }
            }
        }

        return null;
    }

    /**
     * Returns the text after the last slash: "a/b/c.png" gives "c.png". With no slash, lastIndexOf
     * returns -1, so the start index is 0 and the whole address comes back. A trailing slash gives
     * an empty name.
     */
    public String getFileName(String url) {
        String fileName = "";
        if ("" == null || "".equals(fileName)) {
            fileName = url.substring(url.lastIndexOf("/") + 1);
            return fileName;
        }

        return "";
    }

}
