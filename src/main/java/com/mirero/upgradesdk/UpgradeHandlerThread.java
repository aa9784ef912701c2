/*
 * Runs the app-upgrade flow on its own looper thread. startCheck posts a check message, and the
 * handler then fetches the upgrade model over the network synchronously on this thread; the result
 * decides whether to show the dialog, queue or reuse a download, or finish. After start(), every
 * step is a message handled in UpgradeMessageHandler, so steps queued in one call run in the order
 * they were sent. The download id, the fetched model and the force/auto flags are shared between
 * these steps, and UpgradeSettings keeps the last download id and version across runs. Dialog
 * confirm/cancel and download observer events feed back into the same flow, and finishUpgrade ends
 * the thread with a quit message.
 */
package com.mirero.upgradesdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.downloadmanager.DownloadManagerHolder;
import com.mirero.downloadmanager.DownloadObserverRegistry;
import com.mirero.downloadmanager.download.DownloadManager;
import com.mirero.downloadmanager.model.DownloadRecord;
import com.mirero.downloadmanager.model.NotificationData;
import com.mirero.upgradesdk.dialog.UpgradeDialog;
import com.mirero.upgradesdk.dialog.UpgradeDialogController;
import com.mirero.upgradesdk.model.UpgradeModel;
import com.mirero.upgradesdk.net.UpgradeNetUtil;
import com.mirero.upgradesdk.strategy.UpgradeStrategy;

import java.io.File;
import java.util.List;

/**
 * Check upgrade and start upgrade
 *
 */
public class UpgradeHandlerThread extends HandlerThread implements UpgradeDialog.UpgradeDialogCallback {

    /**
     * Dispatches each message code to its step on this thread's looper, so the blocking network
     * fetch in checkUpgrade holds up only this thread.
     */
    private class UpgradeMessageHandler extends Handler {

        public UpgradeMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CHECK_UPGRADE:
                    checkUpgrade();
                    break;
                case MSG_START_UPGRADE:
                    showUpgradeDialog();
                    break;
                case MSG_DOWNLOAD_SUCCESS:
                    installApk();
                    break;
                case MSG_VALIDATE_DOWNLOAD_TASK:
                    restoreDownloadTask();
                    break;
                case MSG_ADD_DOWNLOAD_TASK:
                    queryDownloadInfo();
                    break;
                case MSG_CANCEL_DOWNLOADING_TASK:
                    cancelDownloadTask();
                    break;
                // Stops the looper; quit also clears messageHandler, so any later sendMessage call
                // is dropped.
                case MSG_QUIT:
                    quit();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Message codes are offsets from this base; MSG_QUIT works out to 1100, the raw value
     * UpgradeManager.release sends.
     */
    private static final int MSG_BASE = 1000;

    /**
     * check upgrade from server
     */
    private static final int MSG_CHECK_UPGRADE = MSG_BASE + 1;

    /**
     * show upgrade dialog
     */
    private static final int MSG_START_UPGRADE = MSG_BASE + 3;

    /**
     * prompt to install apk while download complete
     */
    private static final int MSG_DOWNLOAD_SUCCESS = MSG_BASE + 4;

    /**
     * restore downloading task
     */
    private static final int MSG_VALIDATE_DOWNLOAD_TASK = MSG_BASE + 2;

    /**
     * add download task
     */
    private static final int MSG_ADD_DOWNLOAD_TASK = MSG_BASE + 5;

    /**
     * cancel downloading task
     */
    private static final int MSG_CANCEL_DOWNLOADING_TASK = MSG_BASE + 6;

    /**
     * quit this thread
     */
    private static final int MSG_QUIT = MSG_BASE + 100;

    /**
     * Created in start() from this thread's looper; it is null before start and after quit, and in
     * both cases sendMessage silently drops messages.
     */
    private UpgradeMessageHandler messageHandler;

    /**
     * Model from the last check that found an upgrade; the download steps read its data and finish
     * the flow when it is missing.
     */
    private UpgradeModel upgradeModel;

    /**
     * Recreated on each startCheck with dialogCallback, so confirm and cancel in the dialog reach
     * startUpgrade and cancelUpgrade.
     */
    private UpgradeDialogController upgradeDialog;

    /**
     * Id of the download this run tracks, -1 for none; downloadListener reports it through
     * getDownloadId, and installApk does nothing while it is -1.
     */
    private long downloadId = -1L;

    /**
     * 是否强制升级
     */
    private boolean forceUpgrade;

    /**
     * 自动检测版本升级
     */
    private boolean autoCheck = true;

    /**
     * Set only for manual checks (autoCheck false) and cleared once a result arrives or no check
     * is needed, so a second manual startCheck while one is pending returns early.
     */
    private boolean checking = false;

    public UpgradeHandlerThread(String name) {
        super(name);
    }

    public UpgradeHandlerThread() {
        this("UpgradeHandler");
    }

    public void setAutoCheck(boolean checkUpgrade) {
        autoCheck = checkUpgrade;
    }

    /**
     * getLooper waits until the thread has prepared its looper, so the handler exists by the time
     * start returns.
     */
    @Override
    public synchronized void start() {
        super.start();
        Looper looper = this.getLooper();
        messageHandler = new UpgradeMessageHandler(looper);
    }

    @Override
    public boolean quit() {
        // Cleared first so nothing more is queued, then UpgradeManager drops its reference to this
        // thread before the looper stops.
        messageHandler = null;
        UpgradeManager.getInstance().release();//移除引用
        return super.quit();
    }

    @Override
    public boolean quitSafely() {
        messageHandler = null;
        UpgradeManager.getInstance().release();//移除引用
        return super.quitSafely();
    }

    public void sendMessage(int message) {
        if (messageHandler != null) {
            messageHandler.sendEmptyMessage(message);
        }
    }

    /**
     * Runs on the caller's thread; the check itself happens later on this thread through
     * MSG_CHECK_UPGRADE. The checking flag never blocks automatic checks.
     */
    public void startCheck() {
        Log.d("UpgradeManager", "UpgradeHandler startCheck mChecking:" + checking + ", mAutoCheck:" + autoCheck + ", mHandler:" + messageHandler);
        if (checking && !autoCheck) {
            // 正在检测无需重复检测
            return;
        }
        // Deals with a download id stored by an earlier run before the new check starts.
        cleanPreviousDownload();
        if (!autoCheck) {
            checking = true;
        }
        if (messageHandler != null) {
            upgradeDialog = new UpgradeDialogController(this, dialogCallback);
            sendMessage(MSG_CHECK_UPGRADE);
        }
    }

    /**
     * For a stored id of 0 or more whose path is empty, cancels and resumes the download, then
     * pauses it five seconds later through ToastUtils2; otherwise it resumes the stored id.
     */
    private void cleanPreviousDownload() {
        UpgradeSettings settings = UpgradeManager.getInstance().getSettings();
        if(settings != null) {
            final long id = settings.getDownloadId();
            if(id >= 0 && TextUtils.isEmpty(DownloadManagerHolder.getInstance().getDownloadPath(id))) {
                DownloadManagerHolder.getInstance().cancelDownload(id);
                DownloadManagerHolder.getInstance().resumeDownload(id);
                ToastUtils2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DownloadManagerHolder.getInstance().pauseDownload(id);
                    }
                }, 5000l);
            } else {
                DownloadManagerHolder.getInstance().resumeDownload(id);
            }
        }
    }

    /**
     * When there is no strategy, or it declines to check, the end is reported and the thread
     * quits. Otherwise the loading UI is shown and the model is fetched from the configured URL
     * (null when no config is set) before being handed on.
     */
    private void checkUpgrade() {
        final UpgradeStrategy checker = UpgradeManager.getInstance().getChecker();
        if (checker == null || !checker.shouldCheck(autoCheck)) {
            UpgradeHandlerThread.this.log("checkUpgrade not need check upgrade");
            checking = false;
            notifyAfterUpgrade();
            finishUpgrade();
        } else {
            showCheckingDialog();
            Log.e("UpgradeManager", "checkUpgrade start check");
            UpgradeManager manager = UpgradeManager.getInstance();
            UpgradeModel model = UpgradeNetUtil.fetchUpgradeModel(manager.getConfig() == null ? null : manager.getConfig().getUrl());
            Log.e("UpgradeManager", "checkUpgrade end check");
            onUpgradeDataReceived(model, checker);
        }
    }

    /**
     * On a manual check, an empty URL means the app is current, so a toast is shown and the flow
     * ends; otherwise the dialog is queued. Automatic checks split on forceUpgrade: a forced
     * upgrade needs only a URL, while an optional one also reconciles the download from an earlier
     * run.
     */
    private void handleUpgradeModel(UpgradeModel model) {
        UpgradeModel.UpgradeData data = model.getData();
        if (!autoCheck) {
            //current version is newest
            //nothing to update
            if(TextUtils.isEmpty(data.getUrl())) {
                ToastUtils2.showToast(R.string.newest_version);
                notifyAfterUpgrade();
                finishUpgrade();
            } else {
                sendMessage(MSG_START_UPGRADE);
            }
        } else {
            if (forceUpgrade) {
                handleUpgradeData(data);
            } else {
                handleOptionalUpgrade(data);
            }
        }
    }

    /**
     * False when the model is null or no strategy is available; otherwise the strategy decides.
     */
    private boolean shouldForceUpgrade(UpgradeModel result) {
        if (result != null) {
            UpgradeStrategy checker = UpgradeManager.getInstance().getChecker();
            if (checker != null) {
                return checker.isForceUpgrade(result);
            }
        }
        return false;
    }

    /**
     * Forced path: ends the flow when there is no URL, otherwise it only queues the dialog.
     */
    private void handleUpgradeData(UpgradeModel.UpgradeData upgradeData) {
        if(upgradeData == null || TextUtils.isEmpty(upgradeData.getUrl())) {
            notifyAfterUpgrade();
            finishUpgrade();
            return;
        }

        sendMessage(MSG_START_UPGRADE);
    }

    /**
     * Example: when no task matches the URL, the stored id is below 0 or the file is missing, the
     * dialog and then a new download are queued in that order, and the end is reported without
     * quitting. Otherwise the found task is resumed. If the server's version name and code equal
     * the stored ones, the stored id becomes downloadId and that task is paused; if not, a new
     * download is queued and the stored id is deleted.
     */
    private void handleOptionalUpgrade(UpgradeModel.UpgradeData data) {
        String downloadUrl = data.getUrl();
        if(TextUtils.isEmpty(downloadUrl)) {
            notifyAfterUpgrade();
            finishUpgrade();
            return;
        }

        DownloadManager.DownloadInfo task = findDownloadTask(downloadUrl);

        UpgradeSettings settings = UpgradeManager.getInstance().getSettings();
        long id = settings.getDownloadId();
        if(task == null || id < 0 || !isDownloadFileExists(task)) {
            sendMessage(MSG_START_UPGRADE);
            sendMessage(MSG_ADD_DOWNLOAD_TASK);
            notifyAfterUpgrade();
            return;
        }

        DownloadManagerHolder.getInstance().resumeDownload(task.getId());

        String versionName = data.getVersionName();
        String versionCode = data.getVersionCode();
        // The stored version can't be compared without both fields, so the flow ends.
        if(TextUtils.isEmpty(versionName) || TextUtils.isEmpty(versionCode)) {
            notifyAfterUpgrade();
            finishUpgrade();
            return;
        }

        sendMessage(MSG_START_UPGRADE);
        String oldVersionName = settings.getVersionName();
        String oldVersionCode = settings.getVersionCode();
        if(versionName.equals(oldVersionName) && versionCode.equals(oldVersionCode)) {
            downloadId = id;
            sendMessage(MSG_CANCEL_DOWNLOADING_TASK);
        } else {
            sendMessage(MSG_ADD_DOWNLOAD_TASK);
            DownloadManagerHolder.getInstance().deleteDownloads(new long[]{id});
        }
    }

    /**
     * Handles MSG_VALIDATE_DOWNLOAD_TASK: registers the observer, adds a fresh download for the
     * model URL and tracks its id. Unlike queryDownloadInfo, it does not write the id to
     * UpgradeSettings.
     */
    private void restoreDownloadTask() {
        UpgradeModel.UpgradeData data = upgradeModel == null ? null : upgradeModel.getData();
        if(data == null) {
            finishUpgrade();
            return;
        }
        String downloadUrl = data.getUrl();
        if(TextUtils.isEmpty(downloadUrl)) {
            finishUpgrade();
            return;
        }
        DownloadObserverRegistry.getInstance().register(downloadListener);
        DownloadRecord task = DownloadManagerHolder.getInstance().addDownload(downloadUrl);
        if(task != null) {
            downloadId = task.getDownloadId();
        }
    }

    /**
     * Handles MSG_ADD_DOWNLOAD_TASK: adds a prioritized download with two empty string arguments,
     * then persists its id and the model's version, which handleOptionalUpgrade compares on a
     * later run.
     */
    private void queryDownloadInfo() {
        UpgradeModel.UpgradeData data = upgradeModel == null ? null : upgradeModel.getData();
        if(data == null) {
            finishUpgrade();
            return;
        }
        String downloadUrl = data.getUrl();
        DownloadRecord result = DownloadManagerHolder.getInstance().addPrioritizedDownload(downloadUrl, "", "");
        saveDownloadInfo(result);
    }

    /**
     * Handles MSG_CANCEL_DOWNLOADING_TASK by pausing, not removing, the first download found for
     * the model URL; nothing happens when none is found.
     */
    private void cancelDownloadTask() {
        UpgradeModel.UpgradeData data = upgradeModel == null ? null : upgradeModel.getData();
        if(data == null) {
            finishUpgrade();
            return;
        }
        String downloadUrl = data.getUrl();
        List<DownloadManager.DownloadInfo> downloadInfo = DownloadManagerHolder.getInstance().queryDownloads(downloadUrl);
        if (downloadInfo == null || downloadInfo.size() == 0) {
            return;
        }
        DownloadManager.DownloadInfo info = downloadInfo.get(0);
        if(info != null && info.getId() >= 0) {
            DownloadManagerHolder.getInstance().pauseDownload(info.getId());
        }
    }

    /**
     * True only when the id is set and its path names an existing file. An empty path or a missing
     * file also deletes the download record, so this check has side effects.
     */
    private boolean isDownloadValid(long id) {
        if (id == -1L) {
            return false;
        }

        // 校验下载文件是否存在
        String savePath = DownloadManagerHolder.getInstance()
                .getDownloadPath(id);
        if (TextUtils.isEmpty(savePath)) {
            DownloadManagerHolder.getInstance().deleteDownloads(new long[]{id});
            return false;
        }
        File apk = new File(savePath);
        if (!apk.exists()) {
            DownloadManagerHolder.getInstance().deleteDownloads(new long[]{id});
            return false;
        }

        return true;
    }

    /**
     * Checks the file path recorded on the task itself, not the holder's lookup; an exception
     * while checking counts as missing.
     */
    private boolean isDownloadFileExists(DownloadManager.DownloadInfo download) {
        if(download == null || download.getId() < 0) {
            return false;
        }

        String savePath = download.getFilePath();
        if(TextUtils.isEmpty(savePath)){
            return false;
        }

        try {
            File apk = new File(savePath);
            if (apk.exists()) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Returns early on missing info, a negative id or an empty URL. It shows the progress of the
     * first download found for the URL (0 of 1 when none is found), re-registers downloadListener,
     * stops and cancels the tracked download, and pauses it one second later through ToastUtils2.
     * These calls use the field downloadId, which startUpgrade sets to the same value as the
     * parameter just before calling.
     */
    private void startDownload(UpgradeModel.UpgradeData info, long downloadId) {
        if (info == null || downloadId < 0 || TextUtils.isEmpty(info.getUrl())) {
            return;
        }

        List<DownloadManager.DownloadInfo> downloadInfoList = DownloadManagerHolder.getInstance().queryDownloads(info.getUrl());
        DownloadManager.DownloadInfo downloadInfo = null;
        if(downloadInfoList != null && downloadInfoList.size() > 0) {
            downloadInfo = downloadInfoList.get(0);
        }
        long currentBytes = downloadInfo == null ? 0 : downloadInfo.getCurrentBytes();
        long totalBytes = downloadInfo == null ? 1 : downloadInfo.getTotalBytes();

        DownloadObserverRegistry.getInstance().unregister(downloadListener);
        DownloadObserverRegistry.getInstance().register(downloadListener);

        updateDownloadProgress(currentBytes, totalBytes);
        DownloadManagerHolder.getInstance().stopDownload(this.downloadId);
        DownloadManagerHolder.getInstance().cancelDownload(this.downloadId);
        ToastUtils2.postDelayed(new Runnable() {
            @Override
            public void run() {
                DownloadManagerHolder.getInstance().pauseDownload(UpgradeHandlerThread.this.downloadId);
            }
        }, 1000);
    }

    /**
     * Persists the new id together with the model's version name and code; it reads upgradeModel's
     * data, which queryDownloadInfo has already checked.
     */
    private void saveDownloadInfo(DownloadRecord downloadTask) {
        if (downloadTask == null) {
            return;
        }
        downloadId = downloadTask.getDownloadId();
        UpgradeSettings settings = UpgradeManager.getInstance().getSettings();
        settings.setDownloadId(downloadId);
        settings.setVersionName(upgradeModel.getData().getVersionName());
        settings.setVersionCode(upgradeModel.getData().getVersionCode());
    }

    /**
     * Walks the query result from the end, returning the last non-null entry, or null when the
     * list is null, empty or holds only nulls.
     */
    private DownloadManager.DownloadInfo findDownloadTask(String downloadUrl) {
        List<DownloadManager.DownloadInfo> downloadInfo = DownloadManagerHolder.getInstance().queryDownloads(downloadUrl);
        if(downloadInfo == null || downloadInfo.size() <= 0) {
            return null;
        }

        for (int i = downloadInfo.size() - 1; i >= 0; i--) {
            DownloadManager.DownloadInfo info = downloadInfo.get(i);
            if (info != null) {
                return info;
            }
        }

        return null;
    }

    /**
     * Returns the id only for a task the download manager reports as complete, and -1 otherwise.
     */
    private long getDownloadIdIfValid(DownloadManager.DownloadInfo downloadInfo) {
        if(downloadInfo == null) {
            return -1;
        }

        if(DownloadManagerHolder.isDownloadComplete(downloadInfo)) {
            return downloadInfo.getId();
        }

        return -1;
    }

    /**
     * For an optional upgrade this stores the check time, and on an automatic check that the
     * strategy says not to remind about, it reports the end without showing the dialog. A forced
     * upgrade or a manual check always reaches the dialog.
     */
    private void showUpgradeDialog() {
        final UpgradeManager upgradeManager = UpgradeManager.getInstance();
        if (!forceUpgrade) {
            UpgradeSettings settings = upgradeManager.getSettings();
            if (settings != null) {
                settings.setCheckTime(System.currentTimeMillis());
            }
            UpgradeStrategy checker = upgradeManager.getChecker();
            if (autoCheck && checker != null && !checker.shouldRemind()) {
                notifyAfterUpgrade();

                return;
            }
        }

        upgradeDialog.show(upgradeModel, forceUpgrade, autoCheck);
    }

    /**
     * Handles MSG_DOWNLOAD_SUCCESS. An empty path or a missing file deletes the record and queues
     * a fresh download through MSG_VALIDATE_DOWNLOAD_TASK.
     */
    private void installApk() {
        if (downloadId == -1L) {
            return;
        }

        // 校验下载文件是否存在
        String savePath = DownloadManagerHolder.getInstance().getDownloadPath(downloadId);
        if (TextUtils.isEmpty(savePath)) {
            DownloadManagerHolder.getInstance().deleteDownloads(new long[]{downloadId});
            sendMessage(MSG_VALIDATE_DOWNLOAD_TASK);
            return;
        }
        try {
            File apk = new File(savePath);
            if (!apk.exists()) {
                DownloadManagerHolder.getInstance().deleteDownloads(new long[]{downloadId});
                sendMessage(MSG_VALIDATE_DOWNLOAD_TASK);
                return;
            }

            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK is needed when an activity is started from a non-Activity
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            AppContextHolder.getContext().startActivity(intent);
            if (upgradeDialog != null) {
                upgradeDialog.cancelDialog();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // A forced upgrade exits the process after handing off to the installer, even if launching
        // it threw.
        if (forceUpgrade) {
            System.exit(0);
        }
    }

    /**
     * Runs on dialog confirm. Example: a task whose file exists and is complete and valid goes to
     * install. One that exists but is incomplete or fails validation is taken over through
     * startDownload. With no file, any stale record with a positive id is deleted and a new
     * download is queued.
     */
    private void startUpgrade() {
        UpgradeModel.UpgradeData data = upgradeModel == null ? null : upgradeModel.getData();
        long id = -1L;
        DownloadManager.DownloadInfo downloadInfo = null;
        if(data != null) {
            downloadInfo = findDownloadTask(data.getUrl());
            id = downloadInfo == null ? -1L : downloadInfo.getId();
        }
        if(isDownloadFileExists(downloadInfo)) {
            long result = getDownloadIdIfValid(downloadInfo);
            downloadId = result;
            if (result == -1L || !isDownloadValid(result)) {
                // Falls back to the task's own id so the observer and startDownload follow this
                // task.
                downloadId = downloadInfo.getId();
                startDownload(data, downloadId);
            } else {
                sendMessage(MSG_DOWNLOAD_SUCCESS);
            }
        } else {
            if(id > 0) {
                DownloadManagerHolder.getInstance().deleteDownloads(new long[]{id});
            }
            sendMessage(MSG_VALIDATE_DOWNLOAD_TASK);
        }
    }

    /**
     * A forced upgrade can't be declined, so cancelling exits the process; otherwise the cancel
     * time is stored and the thread quits.
     */
    private void cancelUpgrade() {
        if (forceUpgrade) {
            System.exit(0);
        } else {
            UpgradeSettings settings = UpgradeManager.getInstance().getSettings();
            if (settings != null) {
                settings.setOptCancelTime(System.currentTimeMillis());
            }
            finishUpgrade();
        }
    }

    /**
     * Posts the quit so messages already queued run first; once the handler is gone, it quits
     * directly.
     */
    public void finishUpgrade() {
        if (messageHandler != null) {
            messageHandler.sendEmptyMessage(MSG_QUIT);
        } else {
            quit();
        }
    }

    private void updateDownloadProgress(long received, long total) {
        if (upgradeDialog != null) {
            upgradeDialog.onDownloadProgress(autoCheck, received, total);
        }
    }

    /**
     * Used on a download status change: it tells the dialog the download has started, and the
     * listener then finishes the flow.
     */
    private void dismissUpgradeDialog() {
        if (upgradeDialog != null) {
            upgradeDialog.onDownloadStart();
        }
    }

    private void showCheckingDialog() {
        if (upgradeDialog != null) {
            upgradeDialog.showLoading(autoCheck);
        }
    }

    private void hideCheckingDialog() {
        if (upgradeDialog != null) {
            upgradeDialog.hideLoading();
        }
    }

    /**
     * checker is non-null here, since checkUpgrade only calls this in its non-null branch. With no
     * upgrade available, the check time is stored when the model has data, manual checks get a
     * toast, and the flow ends. Otherwise the frequency is saved, and upgradeModel and
     * forceUpgrade are set before handleUpgradeModel reads them.
     */
    private void onUpgradeDataReceived(UpgradeModel model, UpgradeStrategy checker) {
        checking = false;
        hideCheckingDialog();

        UpgradeHandlerThread.this.log("checkUpgrade onDataCallback");
        UpgradeSettings settings = UpgradeManager.getInstance().getSettings();
        if (!checker.isUpgradeAvailable(model)) {
            UpgradeHandlerThread.this.log("checkUpgrade onDataCallback do not need upgrade");
            if(model != null && model.getData() != null) {
                settings.setCheckTime(System.currentTimeMillis());
            }

            showCheckResultToast(model);
            notifyAfterUpgrade();
            finishUpgrade();
            return;
        }
        //save check frequency of update version info info received
        saveCheckFrequency(model, settings);

        upgradeModel = model;
        forceUpgrade = shouldForceUpgrade(upgradeModel);
        UpgradeHandlerThread.this.log("checkUpgrade onDataCallback mAutoCheck:" + autoCheck);
        handleUpgradeModel(model);
    }

    /**
     * Stores the server's check frequency only when the model's status is 6 or 200.
     */
    private void saveCheckFrequency(UpgradeModel model, UpgradeSettings settings) {
        if (model != null && (model == null || model.getStatus() == 6 || model.getStatus() == 200)) {
            UpgradeModel.UpgradeData data = model.getData();
            settings.setFrequency(data.getFrequency());
        }
    }

    /**
     * Manual checks only: status 6 or 200 shows the newest-version text, while a null model or any
     * other status shows the network error text.
     */
    private void showCheckResultToast(UpgradeModel model) {
        if (!autoCheck) {
            int resId = R.string.errcode_network_unavailable;
            if (model == null
                    || (model != null && model.getStatus() != 6 && model.getStatus() != 200)) {
                resId = R.string.errcode_network_unavailable;
            } else {
                resId = R.string.newest_version;
            }

            ToastUtils2.showToast(resId);
        }
    }

    /**
     * Observer for the download whose id is downloadId. Completion queues the install, progress
     * updates the dialog, and a status change dismisses the dialog and ends the thread.
     */
    private DownloadObserverRegistry.DownloadObserver downloadListener = new DownloadObserverRegistry.DownloadObserver() {
        @Override
        public long getDownloadId() {
            return downloadId;
        }

        @Override
        public void onDownloadComplete(NotificationData task) {
            sendMessage(MSG_DOWNLOAD_SUCCESS);
        }

        @Override
        public void onDownloadStatusChanged(NotificationData task) {
            dismissUpgradeDialog();
            finishUpgrade();
        }

        @Override
        public void onDownloadRunning(NotificationData task) {
            updateDownloadProgress(task.getCurrentBytes(), task.getTotoleBytes());
        }
    };

    /**
     * Passed to the dialog controller; both actions report themselves handled by returning true.
     */
    private UpgradeDialog.UpgradeDialogCallback dialogCallback = new UpgradeDialog.UpgradeDialogCallback() {

        @Override
        public boolean onConfirm() {
            startUpgrade();
            return true;
        }

        @Override
        public boolean cancelDialog() {
            cancelUpgrade();
            return true;
        }

    };

    ///////////////////implement base dialog callback methods//////////////////////////////

    @Override
    public boolean onConfirm() {
        // The thread also implements the dialog callback directly, with the same behaviour as
        // dialogCallback.
        startUpgrade();
        return true;
    }

    @Override
    public boolean cancelDialog() {
        cancelUpgrade();
        return true;
    }

    private void log(String msg) {
        Log.d("UpgradeManager", msg);
    }

    private void notifyAfterUpgrade() {
        // Calls the interceptor's afterUpgrade through ToastUtils2.post with check type 0 for
        // automatic and 1 for manual checks, and a confirm result of 0.
        ToastUtils2.post(new Runnable() {
            @Override
            public void run() {
                UpgradeManager.getInstance().runAfterUpgrade(autoCheck ? 0 : 1, 0);
            }
        });
    }
}
