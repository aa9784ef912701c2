/*
 * Keeps downloadable AR resource packs in step with the server in two caller-driven steps.
 * startUpdate fetches server versions and keeps entries that have a known resource prefix and
 * version type 0 or 2 and that are new locally, newer than the stored version, or missing on disk.
 * It then reports UPDATE_NEED or UPDATE_NO_NEED. startDownload queues one download per kept entry.
 * Each finished zip is extracted on its own thread, its version is saved, and a pack counter grows
 * until reportStatus sees it equal to the total and switches to UPDATE_SUCCESS. Any failure
 * cancels the queued downloads and reports UPDATE_FAILE.
 */
package com.galvalio.o2o.business.arseekmonsters.manager;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.o2o.business.arseekmonsters.model.ARZipResResultModel;
import com.galvalio.o2o.business.arseekmonsters.request.ClientResourceVersionRequest;
import com.galvalio.o2o.business.arseekmonsters.utils.ResourceVersionStore;
import com.galvalio.o2o.business.arseekmonsters.utils.ZipUtil;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ThreadUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.downloadmanager.DownloadManagerHolder;
import com.mirero.downloadmanager.DownloadObserverRegistry;
import com.mirero.downloadmanager.model.DownloadRecord;
import com.mirero.downloadmanager.model.NotificationData;
import com.mirero.log.WdLog;
import com.mirero.rpc.http.callback.DataCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:管理网络资源的下载与更新
 */
public class NetResUpdateManager {
    private static NetResUpdateManager instance = null;
    private String logTag = "NetResourceManager";
    private String resourceDirName = "network_resource";
    /**
     * Changed through setStatus, and also promoted to UPDATE_SUCCESS inside reportStatus.
     */
    private ResStatus status = ResStatus.INIT;

    /**
     * Set by the startUpdate callback; startDownload and recordDownloadedVersion read it, so
     * downloading must wait for an UPDATE_NEED result.
     */
    private ArrayList<ARZipResResultModel.BaseVersionModel> versionModels = null;
    /**
     * Maps each queued download ID to its versionId so a finished download can be matched to its
     * entry; stopUpdate sets it to null after cancelling, and startDownload recreates it.
     */
    private Map<Long, String> downloadIdToVersion = new HashMap<Long, String>();
    private ArrayList<DownloadTask> downloadTasks = new ArrayList<DownloadTask>();
    /**
     * Progress is counted in packs, not bytes: the total is the number of entries to fetch and the
     * current value is how many have been extracted.
     */
    private long totalSize = 0;
    private long currentSize = 0;     
    
    /**
     * Lets UPDATE_FAILE be sent once per run even when several downloads or extractions fail;
     * startUpdate resets it.
     */
    private boolean updateFailed = false;

    private StatusListener statusListener = null;

    public enum ResStatus {
        INIT,
        UPDATING,
        UPDATE_NO_NEED,
        UPDATE_NEED,
        UPDATE_SUCCESS,
        UPDATE_FAILE;
    }

    public class StatusInfo {
        public ResStatus status;
        public long totalSize = 0;
        public long currentSize = 0;
    }

    public interface StatusListener {
        void onStatusChanged(StatusInfo info);
    }

    private NetResUpdateManager() {
    }

    public static NetResUpdateManager getInstance() {
        if (instance == null) {
            synchronized (NetResUpdateManager.class) {
                if (instance == null) {
                    instance = new NetResUpdateManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * Starting a new total also resets progress to zero.
     */
    private synchronized void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
        this.currentSize = 0;
    }
    
    private synchronized void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }
    
    private synchronized void increaseCurrentSize() {
        this.currentSize++;
    }
    

    private void setStatus(final ResStatus status) {
        this.status = status;
        notifyStatusChanged();
    }    
 
    /**
     * The listener is reached through ThreadUtils.post rather than on the calling thread, which may
     * be a download or unzip thread.
     */
    private void notifyStatusChanged() {
        // With no listener, a status change is stored but not reported.
        if (statusListener != null) {
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    reportStatus();
                }
            });
        }
    }

    /**
     * Once the status is UPDATE_SUCCESS, this only logs, so success reaches the listener a single
     * time. Before that, a non-zero total equal to the progress count switches the status to
     * success, e.g. 3 of 3 packs done; with a total of 0 it never does. Assumes a listener is set.
     */
    public synchronized void reportStatus() {
        if (status == ResStatus.UPDATE_SUCCESS) {
            WdLog.debug(logTag, "Poped already Status:" + status + " CurrentSize:" + currentSize + " TotalSize:" + totalSize);
        } else {
            StatusInfo info = new StatusInfo();
            if (totalSize > 0 && totalSize == this.currentSize) {
                this.status = ResStatus.UPDATE_SUCCESS;
            }
            info.status = status;
            info.totalSize = this.totalSize;
            info.currentSize = this.currentSize;
            WdLog.debug(logTag, "Status:" + info.status + " CurrentSize:" + info.currentSize + " TotalSize:" + info.totalSize);
            statusListener.onStatusChanged(info);
        }
    }    


    /**
     * If a download is already running, this just re-reports current progress to the new listener
     * instead of starting again. Otherwise it clears the failure flag and progress and sends the
     * version request with error toasts off. A null or unsuccessful response sets UPDATE_FAILE,
     * and an empty or null filtered list sets UPDATE_NO_NEED.
     */
    public void startUpdate(StatusListener listener) {
        statusListener = listener;
        if (status == ResStatus.UPDATING) {
            notifyStatusChanged();
            return;
        }
        updateFailed = false;
        this.setCurrentSize(0);
        ClientResourceVersionRequest request = new ClientResourceVersionRequest();
        request.setIsNeedToastError(false);
        request.setDataCallback(new DataCallback<ARZipResResultModel>() {
            @Override
            public void onDataCallback(ARZipResResultModel model) {
                if (model == null || model.getData() == null
                        || !ResponseUtils.isSuccess(model.getStatus())) {
                    setStatus(ResStatus.UPDATE_FAILE);
                } else {
                    versionModels = (ArrayList<ARZipResResultModel.BaseVersionModel>) filterNeedUpdate(model
                                    .getData().getBaseVersion());
                    if (versionModels == null || versionModels.size() == 0) {
                        setStatus(ResStatus.UPDATE_NO_NEED);
                    } else {
                        setStatus(ResStatus.UPDATE_NEED);
                    }
                }
            }
        });
        request.build().execute();
    }

    /**
     * Sets the total to the entry count and the status to UPDATING, clears leftover tasks and ID
     * mappings, then queues each entry. The first entry that cannot be queued cancels everything
     * queued so far and ends the run as failed.
     */
    public void startDownload() {
        setTotalSize(versionModels.size());
        setStatus(ResStatus.UPDATING);
        if (downloadTasks != null) {
            downloadTasks.clear();
        } else {
            downloadTasks = new ArrayList<DownloadTask>();
        }

        if (downloadIdToVersion != null) {
            downloadIdToVersion.clear();
        } else {
            downloadIdToVersion = new HashMap<Long, String>();
        }

        for (ARZipResResultModel.BaseVersionModel versionModel : versionModels) {
            if (!downloadResource(versionModel)) {
                WdLog.debug(logTag, "error before diownload");
                stopUpdate(true);
                break;
            }
        }
    }

    /**
     * Returns null for null input. Version strings are trimmed and parsed as longs, e.g. stored
     * "3" against server "5" is kept for update. Non-numeric text throws NumberFormatException.
     * When the stored version is not lower, the entry is still kept if its folder is missing or
     * empty.
     */
    private List<ARZipResResultModel.BaseVersionModel> filterNeedUpdate(
            List<ARZipResResultModel.BaseVersionModel> versionModels) {
        if (versionModels == null) {
            return null;
        }

        List<ARZipResResultModel.BaseVersionModel> resultList = new ArrayList<ARZipResResultModel.BaseVersionModel>();
        ResourceVersionStore versionStore = ResourceVersionStore.getInstance();
        Map<String, String> versionMap = versionStore.getVersions();
        boolean needUpdate = false;
        ARZipResResultModel.BaseVersionModel baseVersionModel = null;
        for (int i = 0; i < versionModels.size(); i++) {
            baseVersionModel = versionModels.get(i);
            if (!NetResDrawableManager.getInstance().isResPrefix(baseVersionModel.getVersionId())) {
                continue;
            }
            needUpdate = baseVersionModel.getVersionType() == 0 || baseVersionModel.getVersionType() == 2;
            if (!needUpdate) {
                continue;
            }
            if (versionMap.containsKey(baseVersionModel.getVersionId())) {
                String curVersionStr = versionMap.get(baseVersionModel.getVersionId());
                long curVersion = Long.valueOf(curVersionStr.trim());
                if (curVersion < Long.valueOf(baseVersionModel.getVersion().trim())) {
                    // 本地版本小于网络版本，需要更新。
                    resultList.add(baseVersionModel);
                } else if (!hasLocalResource(baseVersionModel.getVersionId())) {
                    // 本地目录没有对应的资源文件，需要更新。
                    resultList.add(baseVersionModel);
                }
            } else {
                resultList.add(baseVersionModel);
            }
        }
        return resultList;
    }

    /**
     * Any versionId containing Resource_IdentifyElements maps to that one shared folder. Returns
     * true only when the folder exists under the resource directory and lists at least one entry.
     */
    private boolean hasLocalResource(String versionID) {
        if (versionID.contains("Resource_IdentifyElements")) {
            versionID = "Resource_IdentifyElements";
        }
        String folder = getResourceDir() + File.separator + versionID;
        File dir = new File(folder);
        if (dir != null && dir.isDirectory()) {
            String[] list = dir.list();
            if (list.length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false, with nothing queued, for an empty URL, a missing external files path, or a
     * file name that would resolve outside that path. An old zip at the target is deleted first,
     * and a successful enqueue registers an observer and records the ID-to-version mapping.
     */
    private boolean downloadResource(ARZipResResultModel.BaseVersionModel model) {
        boolean ok = false;
        String downloadUrl = model.getResourceUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            WdLog.debug(logTag, "downloadUrl is empty");
            return ok;
        }
        String newFileName = model.getVersionId() + ".zip";
        String path = getExternalRootPath();
        if (TextUtils.isEmpty(path)) {
            WdLog.debug(logTag, "res save path is empty!");
            return ok;
        }
        String filePath = path + File.separator + newFileName;
        if (!isInsideDir(path, new File(filePath))) {
            WdLog.debug(logTag, "res file name is invalid: " + newFileName);
            return ok;
        }
        deleteFileIfExists(filePath);
        DownloadRecord downloadRecord = DownloadManagerHolder.getInstance().addDownload(
                downloadUrl, path, newFileName);
        if (downloadRecord == null) {
            WdLog.debug(logTag, "download request failed");
            return ok;
        }
        addDownloadTask(downloadRecord.getDownloadId());
        downloadIdToVersion.put(downloadRecord.getDownloadId(), model.getVersionId());
        // 下载请求已提交。
        ok = true;
        return ok;
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved first. For example, a
     * versionId of "../x" gives base/../x.zip, whose canonical form no longer starts with base
     * plus a separator and is rejected. Requiring the separator also rejects a sibling such as
     * base2, and a canonicalization error counts as outside.
     */
    private boolean isInsideDir(String baseDir, File file) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Registration with the global registry is what routes this download's events to the
     * DownloadTask callbacks.
     */
    private void addDownloadTask(long downloadId) {
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.downloadId = downloadId;
        downloadTasks.add(downloadTask);
        DownloadObserverRegistry.getInstance().register(downloadTask);
    }

    /**
     * Observer for one download, matched by ID. Any status-change notification is handled as a
     * failure that deletes the partial file and stops the whole update with an error; completion
     * hands off to extraction, and running progress is only logged.
     */
    class DownloadTask implements DownloadObserverRegistry.DownloadObserver {
        public long downloadId = 0;

        @Override
        public long getDownloadId() {
            return downloadId;
        }

        @Override
        public void onDownloadStatusChanged(NotificationData data) {
            String localPath = data.getDownloadPath() + File.separator
                    + data.getDownloadFileName();
            deleteFileIfExists(localPath);
            stopUpdate(true);
        }

        @Override
        public void onDownloadComplete(NotificationData data) {
            unzipInBackground(data);
        }

        @Override
        public void onDownloadRunning(NotificationData data) {
            WdLog.debug(logTag, "downloading name:" + data.getDownloadFileName() + " total:"
                    + data.getTotoleBytes() + " current:" + data.getCurrentBytes());
        }

    }

    /**
     * Extraction runs on a new thread, apart from the download callback. The pack's previous
     * folder, found by buildUnzipPath, is deleted before extracting into the resource directory.
     * Any exception stops the run as failed, and the zip is deleted afterwards either way.
     */
    private void unzipInBackground(final NotificationData data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String localPath = data.getDownloadPath() + File.separator
                        + data.getDownloadFileName();
                try {
                    String unZipPath = buildUnzipPath(localPath);
                    deleteFileByPath(unZipPath);
                    ZipUtil.unzip(localPath, getResourceDir());
                    onDownloadFinished(data);
                } catch (Exception e) {
                    WdLog.debug(logTag, "unzip resource path exception." + e.getMessage());
                    stopUpdate(true);
                } finally {
                    deleteFileIfExists(localPath);
                }
            }
        }).start();
    }

    /**
     * Takes the last path segment with its leading separator, appends it to the resource directory
     * and drops the extension, e.g. /a/b/Res_X.zip becomes resourceDir/Res_X. Returns null for
     * empty input or when the last separator is not past index 0.
     */
    private String buildUnzipPath(String localPath) {
        String result = null;
        if (!TextUtils.isEmpty(localPath)) {
            int index = localPath.lastIndexOf("/");
            if (index < 0) {
                index = localPath.lastIndexOf("\\");
            }
            if (index > 0) {
                result = getResourceDir() + localPath.substring(index);
                index = result.lastIndexOf(".");
                if (index > 0) {
                    result = result.substring(0, index);
                }
            }
        }
        return result;
    }

    private void deleteFileByPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            File dir = new File(path);
            deleteRecursively(dir);
        }
    }

    /**
     * Depth-first: a file is deleted directly, and a directory is emptied before being deleted
     * itself; a null or missing path is ignored.
     */
    private void deleteRecursively(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        if (dir.isFile()) {
            dir.delete();
        } else {
            String[] list = dir.list();
            for (String file : list) {
                File fileFile = new File(dir.getAbsolutePath() + File.separator + file);
                deleteRecursively(fileFile);
            }
            dir.delete();
        }
    }

    /**
     * Matches the download's versionId case-insensitively against versionModels and saves that
     * entry's server version as the local version; an ID with no mapping saves nothing.
     */
    private synchronized void recordDownloadedVersion(NotificationData data) {
        String versionKey = downloadIdToVersion.get(data.getDownloadId());
        for (int i = 0; i < versionModels.size(); i++) {
            if (versionModels.get(i).getVersionId().equalsIgnoreCase(versionKey)) {
                ResourceVersionStore.getInstance().saveVersion(versionModels.get(i).getVersionId(),
                        versionModels.get(i).getVersion());
                break;
            }
        }
    }

    /**
     * The version is saved before progress is incremented, so by the time the count reaches the
     * total, every finished pack's version is already stored.
     */
    private void onDownloadFinished(NotificationData data) {
        recordDownloadedVersion(data);
        this.increaseCurrentSize();
        notifyStatusChanged();
    }

    /**
     * Cancels every download still mapped, then sets the mapping to null and empties the task
     * list. With an error, UPDATE_FAILE is set only on the first failure of the run; without one,
     * the status returns to INIT.
     */
    public synchronized void stopUpdate(boolean occurError) {
        if (downloadIdToVersion != null) {
            for (Map.Entry<Long, String> entry : downloadIdToVersion.entrySet()) {
                Long downloadId = entry.getKey();
                DownloadManagerHolder.getInstance().deleteDownloads(new long[] {
                    downloadId.longValue()
                });
            }
            downloadIdToVersion.clear();
            downloadIdToVersion = null;
        }
        if (downloadTasks != null) {
            downloadTasks.clear();
        }
        if (occurError) {
            if (!updateFailed) {
                updateFailed = true;
                setStatus(ResStatus.UPDATE_FAILE);
            }
            WdLog.debug(logTag, "setUpdateFail. mStatus" + status);
        } else {
            setStatus(ResStatus.INIT);
            WdLog.debug(logTag, "stopDownload. mStatus" + status);
        }

    }

    /**
     * Resolves the network_resource folder under the external files root, creating it when it is
     * missing or is not a directory.
     */
    public String getResourceDir() {
        String path = getExternalRootPath() + File.separator + resourceDirName;
        File outFile = new File(path);
        if (!outFile.exists() || !outFile.isDirectory()) {
            outFile.mkdirs();
        }
        return outFile.getAbsolutePath();
    }

    /**
     * Empty text when the app has no external files directory; downloadResource treats that as a
     * failure.
     */
    private String getExternalRootPath() {
        Context context = AppContextHolder.getContext();
        File baseDir = context.getExternalFilesDir(null);
        if (baseDir == null) {
            return "";
        }
        return baseDir.getAbsolutePath();
    }


    /**
     * Does nothing for an empty path or a file that does not exist.
     */
    private void deleteFileIfExists(String localPath) {
        if (!TextUtils.isEmpty(localPath)) {
            File file = new File(localPath);
            if (file != null && file.exists()) {
                file.delete();
            }
        }
    }

}
