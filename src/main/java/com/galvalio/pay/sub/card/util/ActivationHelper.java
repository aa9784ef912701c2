package com.galvalio.pay.sub.card.util;

import android.content.Context;

import com.galvalio.pay.util.ApkInstaller;
import com.galvalio.pay.util.FileDownloadTask;
import com.mirero.base.config.ContextHolder;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Passes the download of the SIM card service app on to a page, held weakly, and opens the
 * installer when the file is complete.
 */
public class ActivationHelper implements FileDownloadTask.DownloadListener {

    /** The code passed to onDownloadFailed when the download stops. */
    public static final int ERROR_DOWNLOAD = -1;

    private final WeakReference<SimCardManager.ManagerCallback> callbackRef;

    private ActivationHelper(WeakReference<SimCardManager.ManagerCallback> callbackRef) {
        this.callbackRef = callbackRef;
    }

    public static ActivationHelper create(WeakReference<SimCardManager.ManagerCallback> callbackRef) {
        return new ActivationHelper(callbackRef);
    }

    @Override
    public void onProgress(long count, long total) {
        SimCardManager.ManagerCallback callback = callbackRef.get();
        if (callback != null && total > 0) {
            // 100 is kept for the complete file (onSuccess).
            callback.onDownloadProgress((int) Math.min(99, count * 100 / total));
        }
    }

    @Override
    public void onSuccess(File file) {
        SimCardManager.ManagerCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onDownloadProgress(100);
        }
        Context context = callback instanceof Context ? (Context) callback : ContextHolder.getContext();
        ApkInstaller.install(context, file);
    }

    @Override
    public void onFailure(String error) {
        SimCardManager.ManagerCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onDownloadFailed(ERROR_DOWNLOAD);
        }
    }
}
