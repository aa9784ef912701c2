package com.galvalio.pay.sub.card.util;

import android.content.Context;
import android.os.AsyncTask;

import cn.simcard.sdk.session.SimCardSession;

import com.galvalio.pay.config.PayConfig;
import com.galvalio.pay.util.FileDownloadTask;
import com.galvalio.pay.util.SimCardUtil;
import com.mirero.base.config.ContextHolder;

import java.io.File;

/**
 * The session with the bus card applet of a Unicom SIM card, and the download of the SIM card
 * service app that the session needs.
 */
public class SimCardManager {

    /** Download events of the SIM card service app. */
    public interface ManagerCallback {
        void onDownloadFailed(int errorCode);

        /** 0 to 100; 100 only once the file is complete. */
        void onDownloadProgress(int percent);
    }

    public interface LoadListener {
        void onLoadFailed(String errorMessage);

        void onLoaded(SimCardSession session);
    }

    private static SimCardManager instance;

    private SimCardSession session;
    private FileDownloadTask downloadTask;

    private SimCardManager() {
    }

    public static synchronized SimCardManager getInstance() {
        if (instance == null) {
            instance = new SimCardManager();
        }
        return instance;
    }

    public SimCardSession getSession() {
        return session;
    }

    /** True once a session is open. */
    public boolean isReady() {
        return session != null;
    }

    /**
     * True when the SIM card service app is installed but no session is open yet, so load()
     * can open one; false when the app itself has to be installed first.
     */
    public boolean needsInstall() {
        Context context = ContextHolder.getContext();
        return session == null && SimCardUtil.isSimServiceReady(context);
    }

    /** Opens the session; the listener hears the result. */
    public void load(LoadListener listener) {
        if (!SimCardUtil.isSimServiceReady(ContextHolder.getContext())) {
            listener.onLoadFailed("SIM card service is not installed");
            return;
        }
        session = new SimCardSession();
        listener.onLoaded(session);
    }

    /** Downloads the SIM card service app to PayConfig.APK_PATH. */
    public void download(ActivationHelper helper) {
        if (downloadTask != null) {
            downloadTask.cancelDownload();
        }
        downloadTask = new FileDownloadTask(helper, new File(PayConfig.APK_PATH));
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, PayConfig.APK_URL);
    }

    /** Closes the session and stops a running download. */
    public void release() {
        session = null;
        if (downloadTask != null) {
            downloadTask.cancelDownload();
            downloadTask = null;
        }
    }
}
